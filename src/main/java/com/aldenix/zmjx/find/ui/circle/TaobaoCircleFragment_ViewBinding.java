/*
 * Fills a TaobaoCircleFragment's pager and tab strip fields from the inflated layout, and sets
 * them back to null when the binding is released.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class TaobaoCircleFragment_ViewBinding implements Unbinder {
  private TaobaoCircleFragment target;

  public TaobaoCircleFragment_ViewBinding(TaobaoCircleFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has another class, so a
    // successful constructor leaves both fields set.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPagerFixed.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    TaobaoCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind call throw at the check
    // above.
    this.target = null;

    target.mainVp = null;
    target.tabLayout = null;
  }
}
