/*
 * Binds the bean-exchange panel's own views on top of the shared pay-panel bindings, which the
 * parent constructor sets up first. All five lookups are required, so a layout missing any of
 * these ids fails when binding. unbind clears this class's fields and then hands over to the
 * parent, which releases the shared views.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class WhaleTempPayFragment_ViewBinding extends WhalePayFragment_ViewBinding {
  private WhaleTempPayFragment target;

  @UiThread
  public WhaleTempPayFragment_ViewBinding(WhaleTempPayFragment target, View source) {
    super(target, source);

    // This class keeps its own target reference, separate from the parent's, so its unbind can
    // check and clear it independently.
    this.target = target;

    target.countView = Utils.findRequiredViewAsType(source, R.id.whale_temp_pay_beans, "field 'countView'", TextView.class);
    target.disabledDescView = Utils.findRequiredView(source, R.id.whale_vip_pay_disable_desc, "field 'disabledDescView'");
    target.payView = Utils.findRequiredView(source, R.id.whale_vip_pay_btn, "field 'payView'");
    target.priceView = Utils.findRequiredViewAsType(source, R.id.whale_vip_pay_price, "field 'priceView'", TextView.class);
    target.priceDescView = Utils.findRequiredViewAsType(source, R.id.whale_vip_pay_desc, "field 'priceDescView'", TextView.class);
  }

  @Override
  public void unbind() {
    WhaleTempPayFragment target = this.target;
    // A repeated unbind is caught here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countView = null;
    target.disabledDescView = null;
    target.payView = null;
    target.priceView = null;
    target.priceDescView = null;

    // The parent unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
