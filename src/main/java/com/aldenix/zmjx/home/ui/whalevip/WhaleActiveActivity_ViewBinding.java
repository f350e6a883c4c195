/*
 * Connects WhaleActiveActivity's view fields and click handling to the inflated layout. The
 * constructor looks up each required view by id and assigns it to the activity's package-private
 * fields. It attaches debouncing click listeners to the captcha image, the SMS button and the
 * submit button, and all three forward to onViewClicked. The clicked views are kept in fields so
 * unbind can detach their listeners and null every reference before unbinding the parent
 * SimpleTitleActivity binding.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.ui.SimpleTitleActivity_ViewBinding;

public class WhaleActiveActivity_ViewBinding extends SimpleTitleActivity_ViewBinding {
  private WhaleActiveActivity target;

  private View verifyImageClickView;

  private View verifySmsGetClickView;

  private View submitClickView;

  public WhaleActiveActivity_ViewBinding(WhaleActiveActivity target) {
    // The one-argument form searches the whole window decor view, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public WhaleActiveActivity_ViewBinding(final WhaleActiveActivity target, View source) {
    // The parent binding runs first, so the title bar views it handles are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // another type, so layout ids and field types must match.
    target.receiverView = Utils.findRequiredViewAsType(source, R.id.whale_active_receiver, "field 'receiverView'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.whale_active_card, "field 'cardView'", EditText.class);
    target.activeCodeView = Utils.findRequiredViewAsType(source, R.id.whale_active_code, "field 'activeCodeView'", EditText.class);
    target.picCodeView = Utils.findRequiredViewAsType(source, R.id.whale_active_verify_pic, "field 'picCodeView'", EditText.class);
    target.smsCodeView = Utils.findRequiredViewAsType(source, R.id.whale_active_verify_sms, "field 'smsCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.whale_active_verify_image, "field 'picCodeImageView' and method 'onViewClicked'");
    target.picCodeImageView = Utils.castView(view, R.id.whale_active_verify_image, "field 'picCodeImageView'", ImageView.class);
    verifyImageClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whale_active_verify_sms_get, "field 'smsGetView' and method 'onViewClicked'");
    target.smsGetView = Utils.castView(view, R.id.whale_active_verify_sms_get, "field 'smsGetView'", TextView.class);
    verifySmsGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whale_active_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WhaleActiveActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverView = null;
    target.cardView = null;
    target.activeCodeView = null;
    target.picCodeView = null;
    target.smsCodeView = null;
    target.picCodeImageView = null;
    target.smsGetView = null;

    verifyImageClickView.setOnClickListener(null);
    verifyImageClickView = null;
    verifySmsGetClickView.setOnClickListener(null);
    verifySmsGetClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    // The parent is unbound last, after this class has released its own views and listeners.
    super.unbind();
  }
}
