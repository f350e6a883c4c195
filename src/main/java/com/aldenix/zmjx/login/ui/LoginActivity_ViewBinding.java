/*
 * Connects LoginActivity's login page views to the activity. The wx and phone buttons become
 * fields, and those two plus the back, agreement and privacy views each get a debouncing listener
 * that calls target.onViewClicked with the tapped view. Views are looked up under the given root,
 * and a missing id fails at bind time. unbind detaches all five listeners and nulls the fields; it
 * may run only once.
 */
package com.aldenix.zmjx.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  /**
   * Kept so unbind can clear listeners, including on the three views that have no activity field.
   */
  private View boundWxLoginBtnView;
  private View boundPhoneLoginBtnView;
  private View boundLoginBackView;
  private View boundUserAgreementView;
  private View boundPrivacyPolicyView;

  /**
   * Searches the decor view, so setContentView must already have run.
   */
  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding is missing.
    view = Utils.findRequiredView(source, R.id.wx_login_btn, "field 'wxLoginBtn' and method 'onViewClicked'");
    target.wxLoginBtn = Utils.castView(view, R.id.wx_login_btn, "field 'wxLoginBtn'", TextView.class);
    boundWxLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_btn, "field 'phoneLoginBtn' and method 'onViewClicked'");
    target.phoneLoginBtn = Utils.castView(view, R.id.phone_login_btn, "field 'phoneLoginBtn'", TextView.class);
    boundPhoneLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onViewClicked'");
    boundLoginBackView = view;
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
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind hits the check above and throws instead of nulling twice.
    this.target = null;

    target.wxLoginBtn = null;
    target.phoneLoginBtn = null;

    // Removing the listener stops a late tap from reaching an activity whose fields are now null.
    boundWxLoginBtnView.setOnClickListener(null);
    boundWxLoginBtnView = null;
    boundPhoneLoginBtnView.setOnClickListener(null);
    boundPhoneLoginBtnView = null;
    boundLoginBackView.setOnClickListener(null);
    boundLoginBackView = null;
    boundUserAgreementView.setOnClickListener(null);
    boundUserAgreementView = null;
    boundPrivacyPolicyView.setOnClickListener(null);
    boundPrivacyPolicyView = null;
  }
}
