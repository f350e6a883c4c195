/*
 * Binds the fragment's three view fields by resource id from the inflated layout and clears them
 * again on unbind.
 */
package com.aldenix.zmjx.home.ui.tiktok;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TikTokGoodsFragment_ViewBinding implements Unbinder {
  private TikTokGoodsFragment target;

  public TikTokGoodsFragment_ViewBinding(TikTokGoodsFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataView'", TextView.class);
  }

  @Override
  public void unbind() {
    TikTokGoodsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noDataView = null;
  }
}
