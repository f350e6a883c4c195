/*
 * Connects the dialog_root view of a FragmentDialogActivity to its onViewClicked method through
 * ButterKnife, and removes that connection in unbind.
 */
package com.aldenix.zmjx.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class FragmentDialogActivity_ViewBinding implements Unbinder {
  private FragmentDialogActivity target;

  private View viewDialogRoot;

  @UiThread
  public FragmentDialogActivity_ViewBinding(FragmentDialogActivity target) {
    // Uses the window's decor view as the root searched for dialog_root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentDialogActivity_ViewBinding(final FragmentDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming onViewClicked, if dialog_root is not found.
    view = Utils.findRequiredView(source, R.id.dialog_root, "method 'onViewClicked'");
    viewDialogRoot = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewDialogRoot.setOnClickListener(null);
    viewDialogRoot = null;
  }
}
