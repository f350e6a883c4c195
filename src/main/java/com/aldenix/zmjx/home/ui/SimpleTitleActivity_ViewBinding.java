/*
 * Binds SimpleTitleActivity's root, title bar and back views from a source view, by default the
 * window's decor view. It attaches a debounced click listener to the back view that forwards to
 * onViewClicked. unbind clears all three fields and the listener, and it may run only once.
 */
package com.aldenix.zmjx.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class SimpleTitleActivity_ViewBinding implements Unbinder {
  private SimpleTitleActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after the target fields are cleared.
   */
  private View view2131297636;

  @UiThread
  public SimpleTitleActivity_ViewBinding(SimpleTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleTitleActivity_ViewBinding(final SimpleTitleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, naming the field in its
    // message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.simple_title_root, "field 'rootView'", ViewGroup.class);
    target.titleBackgroundView = Utils.findRequiredView(source, R.id.simple_title_bar, "field 'titleBackgroundView'");
    view = Utils.findRequiredView(source, R.id.simple_title_back, "field 'backView' and method 'onViewClicked'");
    target.backView = view;
    view2131297636 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onBackPressed
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTitleActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleBackgroundView = null;
    target.backView = null;

    view2131297636.setOnClickListener(null);
    view2131297636 = null;
  }
}
