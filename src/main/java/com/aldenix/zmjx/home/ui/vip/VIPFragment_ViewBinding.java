/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and
 * releases them again. The constructor fails when a required view is missing or has the wrong
 * type. unbind clears the fields and throws IllegalStateException if it is called a second time.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VIPFragment_ViewBinding implements Unbinder {
    private VIPFragment target;

    @UiThread
    public VIPFragment_ViewBinding(VIPFragment target, View source) {
        this.target = target;

        target.gbCount = Utils.findRequiredViewAsType(source, R.id.jd_count, "field 'gbCount'", TextView.class);
        target.gblayout = Utils.findRequiredView(source, R.id.jd_count_layout, "field 'gblayout'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind reaches the exception above.
        this.target = null;

        target.gbCount = null;
        target.gblayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
