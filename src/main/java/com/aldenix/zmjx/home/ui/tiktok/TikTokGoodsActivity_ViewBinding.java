/*
 * Binds TikTokGoodsActivity's views. The two-argument constructor looks up the required pager and
 * tab layout by id, type-checks them into the activity's fields, and hooks the back button to
 * onClick through a debouncing listener. unbind clears those fields and the listener, and it may
 * run only once: a second call throws IllegalStateException.
 */
package com.aldenix.zmjx.home.ui.tiktok;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class TikTokGoodsActivity_ViewBinding implements Unbinder {
  private TikTokGoodsActivity target;

  private View backView;

  public TikTokGoodsActivity_ViewBinding(TikTokGoodsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TikTokGoodsActivity_ViewBinding(final TikTokGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TikTokGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
