/*
 * Connects NavActivity's layout to its code. It looks up the two map buttons and the cancel
 * button, stores the map buttons in the activity's fields, and routes all three clicks to
 * NavActivity.onClick. Binding happens in the constructor. unbind later detaches the listeners and
 * clears the fields, and it may run only once.
 */
package com.aldenix.zmjx.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class NavActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private NavActivity target;

  /**
   * The looked-up views are kept so that unbind can remove their click listeners.
   */
  private View gdBtnView;

  private View bdBtnView;

  private View cancelBtnView;

  @UiThread
  public NavActivity_ViewBinding(NavActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavActivity_ViewBinding(final NavActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method, so a missing view fails with a readable message.
    view = Utils.findRequiredView(source, R.id.gd_btn, "field 'gdBtn' and method 'onClick'");
    target.gdBtn = Utils.castView(view, R.id.gd_btn, "field 'gdBtn'", TextView.class);
    gdBtnView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap starts one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_btn, "field 'bdBtn' and method 'onClick'");
    target.bdBtn = Utils.castView(view, R.id.bd_btn, "field 'bdBtn'", TextView.class);
    bdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cancel button has a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdBtn = null;
    target.bdBtn = null;

    // Removing the listeners drops their references to the activity.
    gdBtnView.setOnClickListener(null);
    gdBtnView = null;
    bdBtnView.setOnClickListener(null);
    bdBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
