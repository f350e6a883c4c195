/*
 * Binds PhoneLoginActivity to its layout. The two input fields and three text views are assigned
 * to activity fields, and six views get debouncing listeners that all call target.onViewClicked,
 * which switches on the view id. The country label doubles as the tap target for the country
 * picker, so one lookup fills countryView and registers its click. Each tappable view is also kept
 * here so unbind can remove its listener; unbind nulls the activity fields too and throws if
 * called a second time.
 */
package com.aldenix.zmjx.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {

  /**
   * Set once by the constructor; null afterwards means unbind already ran.
   */
  private PhoneLoginActivity target;

  private View boundGetSmsBtnView;
  private View boundLoginBtnView;
  private View boundCountryClickView;
  private View boundBackBtnView;
  private View boundUserAgreementView;
  private View boundPrivacyPolicyView;

  /**
   * Binds against the decor view, which requires the content view to be set first.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is not an EditText, so
    // a layout mismatch surfaces at bind time rather than on first use.
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.sms_code_edt = Utils.findRequiredViewAsType(source, R.id.sms_code_edt, "field 'sms_code_edt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_sms_btn, "field 'get_sms_btn' and method 'onViewClicked'");
    target.get_sms_btn = Utils.castView(view, R.id.get_sms_btn, "field 'get_sms_btn'", TextView.class);
    boundGetSmsBtnView = view;
    // The debouncing listener drops a second tap that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    boundLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_country, "field 'countryView' and method 'onViewClicked'");
    target.countryView = Utils.castView(view, R.id.phone_login_country, "field 'countryView'", TextView.class);
    boundCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    boundBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    boundUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    boundPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated call fails at the check rather than reaching the
    // already-nulled bound views.
    this.target = null;

    target.phone_edt = null;
    target.sms_code_edt = null;
    target.get_sms_btn = null;
    target.loginBtn = null;
    target.countryView = null;

    // Listeners are removed as well as references dropped, so the views no longer hold anonymous
    // listeners that point back to the activity.
    boundGetSmsBtnView.setOnClickListener(null);
    boundGetSmsBtnView = null;
    boundLoginBtnView.setOnClickListener(null);
    boundLoginBtnView = null;
    boundCountryClickView.setOnClickListener(null);
    boundCountryClickView = null;
    boundBackBtnView.setOnClickListener(null);
    boundBackBtnView = null;
    boundUserAgreementView.setOnClickListener(null);
    boundUserAgreementView = null;
    boundPrivacyPolicyView.setOnClickListener(null);
    boundPrivacyPolicyView = null;
  }
}
