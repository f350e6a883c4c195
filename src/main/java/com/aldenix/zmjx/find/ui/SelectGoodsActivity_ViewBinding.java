/*
 * Connects SelectGoodsActivity's view fields to its layout and sends clicks on the back, delete
 * and search views to the activity's onClick. The constructor must run before the activity touches
 * those fields. unbind clears the fields and the three listeners once, and a second unbind throws.
 */
package com.aldenix.zmjx.find.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners, each of which holds the activity.
   */
  private View view2131297019;

  private View view2131297024;

  private View view2131298124;

  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a View, so the same instance is stored in the field and gets the listener; a
    // missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout are fields only; the activity sets their listeners itself in
    // onCreate.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectGoodsActivity target = this.target;
    // A null target marks an earlier unbind, after which the listener fields below are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etInput = null;
    target.ivDelete = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching each listener drops its reference to the activity.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131298124.setOnClickListener(null);
    view2131298124 = null;
  }
}
