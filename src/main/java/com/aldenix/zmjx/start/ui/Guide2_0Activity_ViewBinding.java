/*
 * Wires Guide2_0Activity's two guide buttons, found under a root view, to its onViewClicked
 * through debouncing click listeners. unbind removes both listeners and drops the target. It may
 * run only once, because a second call finds the target already null and throws.
 */
package com.aldenix.zmjx.start.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class Guide2_0Activity_ViewBinding implements Unbinder {
  private Guide2_0Activity target;

  private View view2131296846;

  private View view2131296847;

  public Guide2_0Activity_ViewBinding(Guide2_0Activity target) {
    // Searches the window's decor view, so the buttons must already be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public Guide2_0Activity_ViewBinding(final Guide2_0Activity target, View source) {
    this.target = target;

    View view;
    // If the id is not found under source, ButterKnife raises an error whose message uses this
    // description. The resulting view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.guide_2_0_home, "method 'onViewClicked'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_2_0_teacher, "method 'onViewClicked'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than failing silently on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
