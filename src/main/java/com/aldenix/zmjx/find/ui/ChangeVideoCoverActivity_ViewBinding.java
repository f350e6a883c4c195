/*
 * Connects ChangeVideoCoverActivity to its layout: looks up the video container and back button by
 * id, stores them in the activity's fields, and routes clicks on back, change and done to the
 * activity's onClick. Each click goes through a DebouncingOnClickListener, which guards against
 * rapid repeat clicks. unbind clears the fields and listeners and may be called only once.
 */
package com.aldenix.zmjx.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class ChangeVideoCoverActivity_ViewBinding implements Unbinder {
  private ChangeVideoCoverActivity target;

  private View ivBackView;
  private View tvChangeView;
  private View tvDoneView;

  @UiThread
  public ChangeVideoCoverActivity_ViewBinding(ChangeVideoCoverActivity target) {
    // The one-argument form looks views up in the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeVideoCoverActivity_ViewBinding(final ChangeVideoCoverActivity target, View source) {
    this.target = target;

    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'videoContainer'", FrameLayout.class);
    View view;
    // findRequiredView throws with the quoted description if the id is absent from the layout, so
    // renaming or removing a view id breaks binding when the screen starts.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
    tvDoneView = view;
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
    ChangeVideoCoverActivity target = this.target;
    // A second unbind hits this check, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
