/*
 * Wires a VideoClipActivity to its layout: the constructors look up four required views and store
 * them in the activity's fields, then attach debounced click listeners to the clip and cancel
 * views, and both forward to the activity's single onClick. The two clickable views are kept in
 * fields so unbind can detach their listeners later. Each binding can be unbound only once; a
 * second call throws.
 */
package com.aldenix.zmjx.videoclip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class VideoClipActivity_ViewBinding implements Unbinder {
  private VideoClipActivity target;

  private View view7f0900f4;

  private View view7f0900e2;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public VideoClipActivity_ViewBinding(VideoClipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoClipActivity_ViewBinding(final VideoClipActivity target, View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'videoContainer'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.positionIcon = Utils.findRequiredViewAsType(source, R.id.positionIcon, "field 'positionIcon'", ImageView.class);
    target.seekBarContainer = Utils.findRequiredViewAsType(source, R.id.seek_bar_container, "field 'seekBarContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clip, "method 'onClick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoClipActivity target = this.target;
    // Clearing target before anything else marks the binding as spent, so a repeated unbind throws
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.recyclerView = null;
    target.positionIcon = null;
    target.seekBarContainer = null;

    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
