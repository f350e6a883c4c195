/*
 * Connects CollegeVideoFragment's view fields to views found by id under a root view, and sends
 * clicks on top_btn and no_network_tv to the fragment's onViewClicked. The required lookups fail
 * if an id is missing from the layout. unbind reverses this by clearing the fields and click
 * listeners, and it may be called only once.
 */
package com.aldenix.zmjx.find.ui.college;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollegeVideoFragment_ViewBinding implements Unbinder {
  private CollegeVideoFragment target;

  /**
   * Kept so that unbind can detach the click listeners after the fragment's own fields have been
   * cleared.
   */
  private View topBtnView;
  private View noNetworkTvView;

  public CollegeVideoFragment_ViewBinding(final CollegeVideoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn' and method 'onViewClicked'");
    target.topBtn = view;
    topBtnView = view;
    // The debouncing listener drops a tap that comes right after another one, so a rapid double
    // tap does not scroll or reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.label_recycler_view, "field 'labelRecyclerView'", RecyclerView.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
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
    CollegeVideoFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.topBtn = null;
    target.labelRecyclerView = null;
    target.noNetworkLl = null;

    topBtnView.setOnClickListener(null);
    topBtnView = null;
    noNetworkTvView.setOnClickListener(null);
    noNetworkTvView = null;
  }
}
