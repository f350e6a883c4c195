/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the inflated view, assigns
 * them to its fields, and sets them back to null on unbind.
 */
package com.aldenix.zmjx.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostFragment_ViewBinding implements Unbinder {
  private MyPostFragment target;

  @UiThread
  public MyPostFragment_ViewBinding(MyPostFragment target, View source) {
    this.target = target;

    // Binding fails if the view with this id is absent; the field name in the message identifies
    // which one.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostFragment target = this.target;
    // Unbinding works once only. Clearing `target` first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
