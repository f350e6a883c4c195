/*
 * Wires BaseHomeFragment's fields and click handlers to views found under a given root view. The
 * constructor looks up each view by id, assigns it to the fragment's field, and attaches debounced
 * click listeners that all forward to the fragment's onViewClicked. Views that only have a click
 * handler are kept in this object's fields so their listeners can be detached later. unbind must
 * be called at most once: it nulls the fragment's fields, then removes the four listeners.
 */
package com.aldenix.zmjx.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class BaseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same fragment's fields; nulled on unbind, which marks the binding
   * as spent.
   */
  private BaseHomeFragment target;

  /**
   * Together with the next three fields, these hold every view that received a click listener,
   * including views with no fragment field, so unbind can detach each one.
   */
  private View view7f090162;

  private View view7f090154;

  private View view7f090259;

  private View view7f090225;

  /**
   * The required lookups throw if an id is missing from source, so the layout must contain every
   * view listed here or binding fails up front.
   */
  public BaseHomeFragment_ViewBinding(final BaseHomeFragment target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPagerFixed.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
    target.error_msg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'error_msg'", TextView.class);
    target.tb_view = Utils.findRequiredView(source, R.id.tb_view, "field 'tb_view'");
    target.tbAuthBtn = Utils.findRequiredViewAsType(source, R.id.tb_auth_btn, "field 'tbAuthBtn'", TextView.class);
    target.prompt_view = Utils.findRequiredView(source, R.id.prompt_view, "field 'prompt_view'");
    target.prompt_desc = Utils.findRequiredViewAsType(source, R.id.prompt_desc, "field 'prompt_desc'", TextView.class);
    target.close_btn = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn'");
    target.network_view = Utils.findRequiredView(source, R.id.network_view, "field 'network_view'");
    // One lookup serves both the msgIcon field and the click handler; the same View is cast for
    // the field and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.home_head_message, "field 'msgIcon' and method 'onViewClicked'");
    target.msgIcon = Utils.castView(view, R.id.home_head_message, "field 'msgIcon'", ImageView.class);
    view7f090162 = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_category_all, "field 'allCategoryIcon' and method 'onViewClicked'");
    target.allCategoryIcon = Utils.castView(view, R.id.home_category_all, "field 'allCategoryIcon'", ImageView.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, "field 'topBg'");
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", LinearLayout.class);
    target.floatingBtn = Utils.findRequiredViewAsType(source, R.id.floating_button, "field 'floatingBtn'", ImageView.class);
    // This view and the search view below get only a click handler, no fragment field, so the
    // stored reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.no_network_tv, "method 'onViewClicked'");
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_head_search, "method 'onViewClicked'");
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing this.target first makes a second call fail with IllegalStateException instead of
   * silently running twice.
   */
  @Override
  public void unbind() {
    BaseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tabLayout = null;
    target.noNetworkLl = null;
    target.error_msg = null;
    target.tb_view = null;
    target.tbAuthBtn = null;
    target.prompt_view = null;
    target.prompt_desc = null;
    target.close_btn = null;
    target.network_view = null;
    target.msgIcon = null;
    target.allCategoryIcon = null;
    target.topBg = null;
    target.homeTab = null;
    target.floatingBtn = null;

    // Removing each listener drops the anonymous listener objects that capture target, so the
    // views no longer keep the fragment reachable.
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
  }
}
