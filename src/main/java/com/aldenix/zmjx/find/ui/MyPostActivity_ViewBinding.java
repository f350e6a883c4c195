/*
 * Binds MyPostActivity's tab layout and pager by id and routes clicks on left_btn to its onClick,
 * undoing both on unbind.
 */
package com.aldenix.zmjx.find.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  private View leftBtnView;

  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // With no root view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    // The button is kept so unbind can detach its listener.
    leftBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid taps do
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
