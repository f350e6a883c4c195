/*
 * Connects FabActivity2's view fields and click handler to its layout with ButterKnife helpers.
 * The constructor finds each required view by id, casting it where the field has a narrower type.
 * It gives the back arrow and the no-network text debounced click listeners that both call
 * onViewClicked. unbind reverses this by nulling the six fields and removing both listeners, and
 * it can run only once.
 */
package com.aldenix.zmjx.fab.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FabActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private FabActivity2 target;

  private View backClickView;

  private View noNetworkTvView;

  public FabActivity2_ViewBinding(FabActivity2 target) {
    // Binding to an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FabActivity2_ViewBinding(final FabActivity2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
    target.titleBar = Utils.findRequiredView(source, R.id.fab_title_bar, "field 'titleBar'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fab_title_bar_text, "field 'titleView'", TextView.class);
    View view;
    // The back arrow is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.fab_page_back, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.fab_page_back, "field 'backView'", ImageView.class);
    // Kept so unbind can remove the listener after the target's field has been cleared.
    backClickView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_network_tv, "method 'onViewClicked'");
    noNetworkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FabActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noNetworkLl = null;
    target.titleBar = null;
    target.titleView = null;
    target.backView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    noNetworkTvView.setOnClickListener(null);
    noNetworkTvView = null;
  }
}
