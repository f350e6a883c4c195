/*
 * Binds the fragment's recycler view, refresh layout and top bar from the inflated view in the
 * constructor, and clears them in unbind.
 */
package com.aldenix.zmjx.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuperRebateFragment_ViewBinding implements Unbinder {
    private SuperRebateFragment target;

    public SuperRebateFragment_ViewBinding(SuperRebateFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.topBar = Utils.findRequiredView(source, R.id.super_rebate_header_bg, "field 'topBar'");
    }

    @Override
    public void unbind() {
        SuperRebateFragment target = this.target;
        // Clearing target on the first unbind makes a second call throw instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.topBar = null;
    }
}
