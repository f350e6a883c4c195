/*
 * Looks up MaterialSearchActivity's five view fields under a root view and assigns them. It routes
 * clicks on the condition label and the back button to the activity's onClick through debouncing
 * listeners. unbind clears the fields and listeners and throws if called a second time.
 */
package com.aldenix.zmjx.find.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialSearchActivity_ViewBinding implements Unbinder {
  private MaterialSearchActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View tvConditionView;
  private View ivBackView;

  public MaterialSearchActivity_ViewBinding(MaterialSearchActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialSearchActivity_ViewBinding(final MaterialSearchActivity target, View source) {
    this.target = target;

    View view;
    // The condition label is both a stored field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onClick'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    tvConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button gets only a click handler, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialSearchActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCondition = null;
    target.etInput = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detached so these views no longer call into the activity.
    tvConditionView.setOnClickListener(null);
    tvConditionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
