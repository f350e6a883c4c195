/*
 * Fills BaseTabFragment's pager and tab layout fields from the given root view by id, and sets
 * them back to null on unbind.
 */
package com.aldenix.zmjx.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class BaseTabFragment_ViewBinding implements Unbinder {
  private BaseTabFragment target;

  public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
    this.target = target;

    // Looks up the id, casts the view to the given type, and uses the quoted field name in its
    // error if the view is absent.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPagerFixed.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    BaseTabFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.tabLayout = null;
  }
}
