/*
 * Binds the search activity's input field, tab layout, refresh layout and recycler view by
 * resource id, and routes clicks on the back and search views to the activity's onClick. It does
 * this through Butterknife debouncing listeners. The binding keeps the target and both clickable
 * views so that unbind can null the activity's fields and detach the listeners.
 */
package com.aldenix.zmjx.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuperRebateSearchActivity_ViewBinding implements Unbinder {
  private SuperRebateSearchActivity target;

  private View view2131297019;

  private View view2131298124;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the whole activity
   * layout.
   */
  public SuperRebateSearchActivity_ViewBinding(SuperRebateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperRebateSearchActivity_ViewBinding(final SuperRebateSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are kept in fields only so that unbind can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297019 = view;
    // DebouncingOnClickListener forwards to doClick, so rapid repeated taps do not reach onClick
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131298124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperRebateSearchActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tabLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the listeners drops the anonymous classes' references to the old activity.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131298124.setOnClickListener(null);
    view2131298124 = null;
  }
}
