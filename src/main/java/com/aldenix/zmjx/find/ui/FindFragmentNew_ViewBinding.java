/*
 * Connects FindFragmentNew to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches debouncing click listeners to the avatar,
 * add, guide-next and search views, all forwarding to the fragment's single onClick. The clickable
 * views are also kept here so unbind can detach their listeners after nulling every fragment
 * field. unbind can run only once, and a second call throws IllegalStateException.
 */
package com.aldenix.zmjx.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;

public class FindFragmentNew_ViewBinding implements Unbinder {

  private FindFragmentNew target;

  /**
   * These views are held only so unbind can remove their listeners. Search has no fragment field,
   * so ivSearchClick is its only reference.
   */
  private View ivAvatarClick;
  private View ivAddMaterialClick;
  private View tvGuideNextClick;
  private View ivSearchClick;

  @UiThread
  public FindFragmentNew_ViewBinding(final FindFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarClick = view;
    // The debouncing listener drops repeated clicks in quick succession. It passes the clicked
    // view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.iv_add_material, "field 'addMaterialBtn' and method 'onClick'");
    target.addMaterialBtn = Utils.castView(view, R.id.iv_add_material, "field 'addMaterialBtn'", ImageView.class);
    ivAddMaterialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The guide container is bound as a plain View because the fragment only changes its
    // visibility.
    target.guideView = Utils.findRequiredView(source, R.id.material_guide_view, "field 'guideView'");
    view = Utils.findRequiredView(source, R.id.tv_guide_next, "field 'tvGuideNext' and method 'onClick'");
    target.tvGuideNext = Utils.castView(view, R.id.tv_guide_next, "field 'tvGuideNext'", TextView.class);
    tvGuideNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGuideAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guide_avatar, "field 'ivGuideAvatar'", ImageView.class);
    target.ivGuideAvatarTip = Utils.findRequiredViewAsType(source, R.id.iv_guide_avatar_tip, "field 'ivGuideAvatarTip'", ImageView.class);
    target.ivGuideMyFollow = Utils.findRequiredViewAsType(source, R.id.iv_guide_my_follow, "field 'ivGuideMyFollow'", ImageView.class);
    target.ivGuideMyFollowTip = Utils.findRequiredViewAsType(source, R.id.iv_guide_my_follow_tip, "field 'ivGuideMyFollowTip'", ImageView.class);
    target.ivGuideAdd = Utils.findRequiredViewAsType(source, R.id.iv_guide_add, "field 'ivGuideAdd'", ImageView.class);
    target.ivGuideAddTip = Utils.findRequiredViewAsType(source, R.id.iv_guide_add_tip, "field 'ivGuideAddTip'", ImageView.class);
    // Search gets a click handler but no field, and onClick reaches it through R.id.iv_search.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragmentNew target = this.target;
    // Reading target and then clearing it makes a second unbind fail at once instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.addMaterialBtn = null;
    target.guideView = null;
    target.tvGuideNext = null;
    target.ivGuideAvatar = null;
    target.ivGuideAvatarTip = null;
    target.ivGuideMyFollow = null;
    target.ivGuideMyFollowTip = null;
    target.ivGuideAdd = null;
    target.ivGuideAddTip = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    ivAvatarClick.setOnClickListener(null);
    ivAvatarClick = null;
    ivAddMaterialClick.setOnClickListener(null);
    ivAddMaterialClick = null;
    tvGuideNextClick.setOnClickListener(null);
    tvGuideNextClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
  }
}
