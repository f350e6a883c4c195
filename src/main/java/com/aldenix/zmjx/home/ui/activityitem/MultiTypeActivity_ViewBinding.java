/*
 * Connects MultiTypeActivity's annotated fields and click handler to its views: the constructor
 * looks up each required view by id in the source view, stores it in the target, and routes clicks
 * on the top button and the no-network text through DebouncingOnClickListener to onViewClicked.
 * unbind clears those fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.aldenix.zmjx.home.ui.activityitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultiTypeActivity_ViewBinding implements Unbinder {
  private MultiTypeActivity target;

  /**
   * Keeps the top button so unbind can detach its listener; view2131297318 does the same for the
   * no-network text.
   */
  private View view2131297777;

  private View view2131297318;

  @UiThread
  public MultiTypeActivity_ViewBinding(MultiTypeActivity target) {
    // Views are looked up in the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiTypeActivity_ViewBinding(final MultiTypeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomTitleBar.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
    view = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn' and method 'onViewClicked'");
    target.topBtn = view;
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_network_tv, "method 'onViewClicked'");
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTypeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.titleBar = null;
    target.noNetworkLl = null;
    target.topBtn = null;

    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
  }
}
