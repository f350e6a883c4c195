/*
 * Binds four views of WebActivity's layout into its fields, found by id in a source view, and
 * clears them again on unbind. Each lookup is required, so an absent view or a view of the wrong
 * type makes the constructor throw instead of leaving a field null.
 */
package com.aldenix.zmjx.web.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.pulltorefresh.PtrFrameLayout;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.widget.CustomTitleBar;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Without an explicit source view, the views are looked up in the activity window's decor
    // view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent_for_web_view, "field 'parent'", FrameLayout.class);
    target.webBar = Utils.findRequiredViewAsType(source, R.id.web_bar, "field 'webBar'", CustomTitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_view, "field 'mPtrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Unbinding is one-shot: the target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.webBar = null;
    target.progressBar = null;
    target.mPtrFrame = null;
  }
}
