/*
 * Connects WhaleRightsDialogFragment to its inflated layout. The constructor looks up the banner
 * view and attaches a debounced click listener on the close view that calls onViewClicked, and
 * unbind reverses both. The lookups use required-view helpers, so a layout missing either id fails
 * when binding rather than later.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.stx.xhb.xbanner.XBanner;

public class WhaleRightsDialogFragment_ViewBinding implements Unbinder {
  private WhaleRightsDialogFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view2131298307;

  @UiThread
  public WhaleRightsDialogFragment_ViewBinding(final WhaleRightsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.whale_rights_dialog_close, "method 'onViewClicked'");
    view2131298307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhaleRightsDialogFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;

    view2131298307.setOnClickListener(null);
    view2131298307 = null;
  }
}
