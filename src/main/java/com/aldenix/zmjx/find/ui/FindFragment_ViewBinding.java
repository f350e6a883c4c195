/*
 * Injects the six views FindFragment needs from its inflated layout and nulls them again in
 * unbind, with no click listeners. Each lookup throws if its id is missing, so the layout must
 * contain all six.
 */
package com.aldenix.zmjx.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class FindFragment_ViewBinding implements Unbinder {

  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPagerFixed.class);
    // The tab strip is looked up as an XTabLayout, which matches the field type in FindFragment.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.floatingBar = Utils.findRequiredView(source, R.id.floating_bar, "field 'floatingBar'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.bar_txt = Utils.findRequiredViewAsType(source, R.id.bar_txt, "field 'bar_txt'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tabLayout = null;
    target.floatingBar = null;
    target.icon = null;
    target.bar_txt = null;
    target.moreBtn = null;
  }
}
