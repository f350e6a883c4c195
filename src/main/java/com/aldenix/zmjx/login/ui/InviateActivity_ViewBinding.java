/*
 * Wires the invite screen's views into InviateActivity and routes its taps to that activity. The
 * constructor looks up each required view under the given root and stores the ones the activity
 * keeps as fields. It also hangs a debouncing click listener on four tappable views, each
 * forwarding to target.onViewClicked, so a single method switches on the view id. The bound*
 * fields keep those four views so unbind can detach their listeners, including the back, agreement
 * and privacy views that have no field on the activity. unbind may run only once after binding; a
 * second call throws.
 */
package com.aldenix.zmjx.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class InviateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private InviateActivity target;

  private View boundLoginBtnView;
  private View boundBackBtnView;
  private View boundUserAgreementView;
  private View boundPrivacyPolicyView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs.
   */
  public InviateActivity_ViewBinding(InviateActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public InviateActivity_ViewBinding(final InviateActivity target, View source) {
    this.target = target;

    target.inviterView = Utils.findRequiredView(source, R.id.inviter_view, "field 'inviterView'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.inviter_code_edt = Utils.findRequiredViewAsType(source, R.id.inviter_code_edt, "field 'inviter_code_edt'", EditText.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    View view;
    // The same view is both the loginBtn field and a click target, so it is looked up once and
    // then cast; castView fails if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    boundLoginBtnView = view;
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
    InviateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind hits the check above and throws instead of
    // touching the already-nulled bound views.
    this.target = null;

    target.inviterView = null;
    target.avatar = null;
    target.inviter_code_edt = null;
    target.nickName = null;
    target.loginBtn = null;

    // Removing each listener as well as dropping the reference stops a late tap from reaching an
    // activity whose fields are now null.
    boundLoginBtnView.setOnClickListener(null);
    boundLoginBtnView = null;
    boundBackBtnView.setOnClickListener(null);
    boundBackBtnView = null;
    boundUserAgreementView.setOnClickListener(null);
    boundUserAgreementView = null;
    boundPrivacyPolicyView.setOnClickListener(null);
    boundPrivacyPolicyView = null;
  }
}
