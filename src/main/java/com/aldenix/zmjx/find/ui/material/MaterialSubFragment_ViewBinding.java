/*
 * Connects MaterialSubFragment's bound fields and click handler to views found under the given
 * root. The constructor looks up each view by id, stores it on the fragment, and sends clicks on
 * the top button and on the retry text to onViewClicked. unbind reverses all of this and may run
 * only once.
 */
package com.aldenix.zmjx.find.ui.material;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialSubFragment_ViewBinding implements Unbinder {
    private MaterialSubFragment target;

    private View topBtnView;
    private View noNetworkTvView;

    public MaterialSubFragment_ViewBinding(MaterialSubFragment target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup throw an exception whose
        // message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View viewTopBtn = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn' and method 'onViewClicked'");
        target.topBtn = viewTopBtn;
        topBtnView = viewTopBtn;
        // The debouncing listener ignores a click that arrives while an earlier accepted click is
        // still pending.
        viewTopBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
        target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
        // The retry text has a click handler but no field on the fragment, so this binding keeps
        // the only reference needed to detach the listener.
        View viewNoNetwork = Utils.findRequiredView(source, R.id.no_network_tv, "method 'onViewClicked'");
        noNetworkTvView = viewNoNetwork;
        viewNoNetwork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MaterialSubFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.topBtn = null;
        target.noNetworkLl = null;
        target.errorMsg = null;

        topBtnView.setOnClickListener(null);
        topBtnView = null;
        noNetworkTvView.setOnClickListener(null);
        noNetworkTvView = null;
    }
}
