/*
 * Fills a CollegeFragment's pager and tab strip from the inflated layout, and clears them on
 * unbind.
 */
package com.aldenix.zmjx.find.ui.college;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class CollegeFragment_ViewBinding implements Unbinder {
  private CollegeFragment target;

  public CollegeFragment_ViewBinding(CollegeFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the found view has another class, so both fields are set once
    // the constructor returns.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPagerFixed.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    CollegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared first, any repeated unbind call throws at the check above.
    this.target = null;

    target.mainVp = null;
    target.tabLayout = null;
  }
}
