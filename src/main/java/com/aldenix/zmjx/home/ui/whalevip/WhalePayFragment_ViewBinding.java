/*
 * Binds WhalePayFragment's protocol checkbox, confirm button, title and price fields from the
 * given view, and forwards debounced clicks on the close button to onViewClicked. unbind nulls
 * those fields and removes the close listener. The class implements Unbinder directly, so there is
 * no parent binding to release.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class WhalePayFragment_ViewBinding implements Unbinder {
  private WhalePayFragment target;

  private View closeClickView;

  public WhalePayFragment_ViewBinding(final WhalePayFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has the wrong type, so the shown layout must
    // contain all four ids and the close button.
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.whale_vip_pay_protocol, "field 'protocolView'", CheckBox.class);
    target.confirmView = Utils.findRequiredViewAsType(source, R.id.whale_pay_confirm, "field 'confirmView'", TextView.class);
    target.payTitle = Utils.findRequiredViewAsType(source, R.id.whale_pay_dialog_title, "field 'payTitle'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.whale_vip_pay_price, "field 'priceView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.whale_pay_close, "method 'onViewClicked'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WhalePayFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocolView = null;
    target.confirmView = null;
    target.payTitle = null;
    target.priceView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
