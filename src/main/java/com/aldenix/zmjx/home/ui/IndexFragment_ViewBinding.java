/*
 * Wires IndexFragment's recyclerView, smartRefreshLayout, noNetworkLl and topBtn to views looked
 * up by id, and sends clicks on top_btn and no_network_tv to onViewClicked. unbind reverses every
 * step. A missing id makes the constructor throw, with the failing field or method named in the
 * message.
 */
package com.aldenix.zmjx.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * The no_network_tv view, kept only so unbind can clear its listener.
   */
  private View view2131296958;

  /**
   * The top_btn view, also assigned to topBtn, kept so unbind can clear its listener.
   */
  private View view2131297276;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
    view = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn' and method 'onViewClicked'");
    target.topBtn = view;
    view2131297276 = view;
    // Clicks pass through DebouncingOnClickListener. Its one shared flag ignores clicks on any
    // debounced view until its posted re-enable runs, so rapid taps give one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_network_tv, "method 'onViewClicked'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds these views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noNetworkLl = null;
    target.topBtn = null;

    // Listeners come off before the views are dropped, so no click can reach a fragment that has
    // been unbound.
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
