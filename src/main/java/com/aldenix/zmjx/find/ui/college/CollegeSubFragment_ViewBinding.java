/*
 * Connects CollegeSubFragment's view fields to views looked up by id in the source view, and
 * routes taps on top_btn and no_network_tv to target.onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by setting the fragment's view fields to null
 * and detaching both click listeners. It works only once: target is null afterwards, so a second
 * call throws IllegalStateException.
 */
package com.aldenix.zmjx.find.ui.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollegeSubFragment_ViewBinding implements Unbinder {
  private CollegeSubFragment target;

  /**
   * Holds the view whose listener was set, so that unbind can detach it later.
   */
  private View view7f0905f1;

  private View view7f090426;

  @UiThread
  public CollegeSubFragment_ViewBinding(final CollegeSubFragment target, View source) {
    this.target = target;

    // The required lookups fail at bind time if the layout lacks the id, and the error message
    // names the field that needs it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn' and method 'onViewClicked'");
    target.topBtn = view;
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.label_recycler_view, "field 'labelRecyclerView'", RecyclerView.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
    view = Utils.findRequiredView(source, R.id.no_network_tv, "method 'onViewClicked'");
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeSubFragment target = this.target;
    // This guard makes a repeated unbind fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.topBtn = null;
    target.labelRecyclerView = null;
    target.noNetworkLl = null;

    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
  }
}
