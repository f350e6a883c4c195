/*
 * Binds MainActivity's pager and bottom bar by view id, searching the window's decor view when no
 * source view is given. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.aldenix.zmjx.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.widget.tab.BottomNavigationViewEx;
import com.aldenix.zmjx.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", MainViewPager.class);
    target.bnve = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'bnve'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind clears both fields and may run only once; a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.bnve = null;
  }
}
