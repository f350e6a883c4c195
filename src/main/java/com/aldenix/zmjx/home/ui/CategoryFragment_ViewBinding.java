/*
 * Binds CategoryFragment's views from an inflated layout. It looks up each required view by id,
 * stores it in the fragment's package-visible fields, and routes clicks on the back-to-top button
 * and the no-network text to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and removing both listeners.
 */
package com.aldenix.zmjx.home.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    private View topBtnView;
    private View noNetworkTvView;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
        // The top button is stored in the fragment and also kept here, so unbind can clear its
        // listener.
        View view = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn' and method 'onViewClicked'");
        target.topBtn = view;
        topBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_network_tv, "method 'onViewClicked'");
        noNetworkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // A second unbind fails, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.noNetworkLl = null;
        target.topBtn = null;

        topBtnView.setOnClickListener(null);
        topBtnView = null;
        noNetworkTvView.setOnClickListener(null);
        noNetworkTvView = null;
    }
}
