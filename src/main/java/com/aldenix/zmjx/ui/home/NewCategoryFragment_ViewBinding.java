/*
 * Finds the recycler view, the refresh layout and the top button by id in the inflated view and
 * stores them in the fragment's fields. unbind sets those fields back to null. The constructor
 * must run before NewCategoryFragment.initData uses the fields, and findRequiredView throws if any
 * of the three ids is missing.
 */
package com.aldenix.zmjx.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCategoryFragment_ViewBinding implements Unbinder {
  private NewCategoryFragment target;

  public NewCategoryFragment_ViewBinding(NewCategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topBtn = Utils.findRequiredView(source, R.id.top_btn, "field 'topBtn'");
  }

  @Override
  public void unbind() {
    NewCategoryFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.topBtn = null;
  }
}
