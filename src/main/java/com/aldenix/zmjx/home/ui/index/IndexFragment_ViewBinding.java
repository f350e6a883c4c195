/*
 * Binds the index fragment's views. The constructor finds the list, refresh layout, no-network
 * panel, top button and top background in the source view, assigns them to the fragment's fields,
 * and routes clicks on the top button and the no-network text to onViewClicked. unbind reverses
 * all of this once: it clears those fields and click listeners and drops the fragment reference.
 */
package com.aldenix.zmjx.home.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View topBtnView;

  /**
   * The no-network text has no fragment field, so this is the only reference used to detach its
   * listener.
   */
  private View noNetworkTvView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
    View view;
    view = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn' and method 'onViewClicked'");
    target.topBtn = view;
    topBtnView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps are collapsed before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, "field 'topBg'");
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
    IndexFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noNetworkLl = null;
    target.topBtn = null;
    target.topBg = null;

    topBtnView.setOnClickListener(null);
    topBtnView = null;
    noNetworkTvView.setOnClickListener(null);
    noNetworkTvView = null;
  }
}
