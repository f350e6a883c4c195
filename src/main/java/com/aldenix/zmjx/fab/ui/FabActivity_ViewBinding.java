/*
 * Connects FabActivity's recycler view, refresh layout and no-network view to their layout ids.
 * Unlike FabActivity2's binding, it attaches no click listeners.
 */
package com.aldenix.zmjx.fab.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FabActivity_ViewBinding implements Unbinder {
  private FabActivity target;

  public FabActivity_ViewBinding(FabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FabActivity_ViewBinding(FabActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This refresh layout is found by the refresh_layout id, not the smartRefresh id that
    // FabActivity2's layout uses.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noNetworkLl = Utils.findRequiredView(source, R.id.no_network_ll, "field 'noNetworkLl'");
  }

  @Override
  public void unbind() {
    FabActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noNetworkLl = null;
  }
}
