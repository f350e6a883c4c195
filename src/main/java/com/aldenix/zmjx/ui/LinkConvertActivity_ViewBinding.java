/*
 * Binds LinkConvertActivity's views and clicks with ButterKnife's helpers. The constructor looks
 * up each required view in the source tree, stores it in the activity's fields, and routes six
 * clickable views to the activity's single onViewClick. The parent binding runs first, so the
 * title-bar views are bound before these. unbind reverses the work in three steps: it clears the
 * activity fields, detaches the click listeners through the references kept here, and then lets
 * the parent clean up. It may be called only once.
 */
package com.aldenix.zmjx.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.ui.SimpleTitleActivity_ViewBinding;

public class LinkConvertActivity_ViewBinding extends SimpleTitleActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which relies on the null value to detect a second
   * call.
   */
  private LinkConvertActivity target;

  /**
   * These are kept only so unbind can detach the listeners. Of the six, only the paste view also
   * has a field on the activity.
   */
  private View pastClickView;
  private View backClickView;
  private View clearClickView;
  private View copyClickView;
  private View shareClickView;
  private View commitClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public LinkConvertActivity_ViewBinding(LinkConvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkConvertActivity_ViewBinding(final LinkConvertActivity target, View source) {
    // The parent binds first, so its views are in place before any lookup below.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field or method in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.afterContentView = Utils.findRequiredViewAsType(source, R.id.link_convert_after_content, "field 'afterContentView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.link_convert_content, "field 'contentView'", TextView.class);
    // One lookup serves both the activity field and the listener reference kept for unbind.
    View pastView = Utils.findRequiredView(source, R.id.link_convert_past_here, "field 'pastView' and method 'onViewClick'");
    target.pastView = pastView;
    pastClickView = pastView;
    // A debouncing listener ignores further debounced clicks until the main thread runs a queued
    // re-enable step. A quick double tap therefore reaches onViewClick once, and the same holds
    // for every button below.
    pastView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.overView = Utils.findRequiredView(source, R.id.link_convert_over, "field 'overView'");
    target.afterLayout = Utils.findRequiredView(source, R.id.link_convert_after_content_layout, "field 'afterLayout'");
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.link_convert_goods_image, "field 'itemImageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.link_convert_goods_title, "field 'titleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.link_convert_goods_price, "field 'priceView'", TwoSizeTextView.class);
    target.commissionView = Utils.findRequiredViewAsType(source, R.id.link_convert_goods_commission, "field 'commissionView'", TwoSizeTextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.link_convert_description, "field 'descriptionView'", TextView.class);
    target.goodsLayout = Utils.findRequiredView(source, R.id.link_convert_goods, "field 'goodsLayout'");
    // The remaining five views are click sources only, and this one local is reused for all of
    // them. onViewClick must tell them apart by the clicked view.
    View view;
    view = Utils.findRequiredView(source, R.id.link_convert_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_convert_clear, "method 'onViewClick'");
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_convert_copy, "method 'onViewClick'");
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_convert_share, "method 'onViewClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_convert_commit, "method 'onViewClick'");
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else means a second unbind throws instead of touching fields
    // that are already cleared.
    LinkConvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from reaching views after it is unbound.
    target.tabLayout = null;
    target.afterContentView = null;
    target.contentView = null;
    target.pastView = null;
    target.overView = null;
    target.afterLayout = null;
    target.itemImageView = null;
    target.titleView = null;
    target.priceView = null;
    target.commissionView = null;
    target.descriptionView = null;
    target.goodsLayout = null;

    // Removing the anonymous listeners drops their hold on the activity as target.
    pastClickView.setOnClickListener(null);
    pastClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    // The parent cleans up last, the reverse of the constructor's order.
    super.unbind();
  }
}
