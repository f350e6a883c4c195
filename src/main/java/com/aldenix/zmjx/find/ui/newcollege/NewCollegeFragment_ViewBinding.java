/*
 * Finds the fragment's recyclerView and refreshLayout in the inflated view by id and type, and
 * clears both fields on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type.
 */
package com.aldenix.zmjx.find.ui.newcollege;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCollegeFragment_ViewBinding implements Unbinder {
  private NewCollegeFragment target;

  public NewCollegeFragment_ViewBinding(NewCollegeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewCollegeFragment target = this.target;
    // unbind works only once. A second call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
