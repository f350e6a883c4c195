/*
 * Adds the gift-list and confirm-button bindings for WhaleVIPPayFragment on top of
 * WhalePayFragment_ViewBinding. The confirm view is not stored in a field; it only gets a
 * debounced listener that calls onViewClicked, which WhaleVIPPayFragment overrides to place the
 * order. unbind clears the list field, detaches the listener and then runs the parent's unbind.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class WhaleVIPPayFragment_ViewBinding extends WhalePayFragment_ViewBinding {
  private WhaleVIPPayFragment target;

  private View view2131298292;

  @UiThread
  public WhaleVIPPayFragment_ViewBinding(final WhaleVIPPayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.whale_pay_confirm, "method 'onViewClicked'");
    // Held only so unbind can detach the listener.
    view2131298292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhaleVIPPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing the listener releases the reference to the fragment that the anonymous class holds.
    view2131298292.setOnClickListener(null);
    view2131298292 = null;

    super.unbind();
  }
}
