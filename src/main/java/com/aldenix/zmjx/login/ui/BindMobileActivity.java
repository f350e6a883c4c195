/*
 * Screen that binds a phone number by SMS code. initData wires one TextWatcher to both inputs and
 * restores the last chosen dial code. The debounced click listeners from the view binding route
 * taps to onViewClicked, which validates the input before calling the view model. A String posted
 * on LiveBus key 3 starts a 60-second resend countdown. CountrySelectActivity returns a new dial
 * code through onActivityResult. Notification code 6 sends the user back to the login screen.
 */
package com.aldenix.zmjx.login.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.login.viewmodel.BindMobileViewModel;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;

public class BindMobileActivity extends ZMActivity<BindMobileViewModel> implements
	Observer<String> {
	/**
	 * Matched in onActivityResult to pick up the dial code chosen in CountrySelectActivity.
	 */
	private static final int REQUEST_CODE_SELECT_COUNTRY = 1;
	/**
	 * These package-private view fields are assigned by BindMobileActivity_ViewBinding, so they
	 * are null until binding runs and again after unbind.
	 */
	EditText phone_edt;
	EditText sms_code_edt;
	TextView get_sms_btn;
	TextView loginBtn;
	TextView countryView;
	@Override
	public int initLayoutId() {
		return R.layout.bind_mobile_page;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.transparencyBar(this, 90);
		StatusBarUtil.StatusBarLightMode(this);
	}
	
	@Override
	public void initViewObservable() {
		super.initViewObservable();
		// Registers this activity for String events on LiveBus key 3; each delivery calls
		// onChanged. onDestroy removes the registration.
		LiveBus.subscribe(3, this, String.class, this);
	}
	
	@Override
	public void initData() {
		super.initData();
		// The same watcher is attached to both inputs, so an edit in either one re-evaluates the
		// button.
		textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String phone_sms = BindMobileActivity.this.phone_edt.getText().toString();
				String code_sms = BindMobileActivity.this.sms_code_edt.getText().toString();
				// The button is enabled only when both fields are non-empty; the number itself is
				// validated later, in bindMobile.
				if (TextUtils.isEmpty(phone_sms) || TextUtils.isEmpty(code_sms)) {
					loginBtn.setEnabled(false);
				} else {
					loginBtn.setEnabled(true);
				}
			}
		};
		phone_edt.addTextChangedListener(textWatcher);
		sms_code_edt.addTextChangedListener(textWatcher);
		// Restores the dial code that CountrySelectActivity saved, falling back to "+86" when
		// nothing has been saved.
		String selectedCode = SPUtils.getData("country.selected.code", "+86");
		countryView.setText(selectedCode);
	}
	
	@Override
	public void notifyView(int what, Bundle target) {
		super.notifyView(what, target);
		// When the view model notifies with code 6, the screen leaves for the login screen through
		// LoginHelper.
		if (what == 6) {
			LoginHelper.backToLoginActivity(this);
		}
	}
	
	/**
	 * Single dispatcher for all six views wired in BindMobileActivity_ViewBinding, keyed on view
	 * id.
	 */
	void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
				onBackPressed();
				break;
			
			case R.id.get_sms_btn:
				getSmsCode();
				break;
			
			case R.id.login_btn:
				bindMobile();
				break;
			case R.id.user_agreement:
				NewPageUtil.pushRN(this, "userAgreement");
				break;
			case R.id.privacy_policy:
				NewPageUtil.pushRN(this, "privacyPolicy");
				break;
			case R.id.bind_mobile_country:
				Intent intent = new Intent(this, CountrySelectActivity.class);
				// The picked code comes back in onActivityResult under
				// REQUEST_CODE_SELECT_COUNTRY.
				startActivityForResult(intent, REQUEST_CODE_SELECT_COUNTRY);
				break;
		}
	}
	
	private void getSmsCode() {
		String countryCode = countryView.getText().toString();
		// The plus sign is stripped before sending, e.g. "+86" becomes "86"; if the label is
		// empty, "86" is used.
		countryCode = countryCode.replace("+", "");
		if (TextUtils.isEmpty(countryCode)) {
			countryCode = "86";
		}
		String phone = phone_edt.getText().toString();
		///验证手机号
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号不能为空");
			return;
		}
		// Length rules live in PhoneLoginActivity.checkPhoneLength. Invalid input only shows a
		// toast and sends no request.
		if (!PhoneLoginActivity.checkPhoneLength(phone)) {
			showToast("请输入正确手机号");
			return;
		}
		// The countdown does not start here; it starts only when LiveBus key 3 delivers an event
		// to onChanged.
		viewModel.getSmsCode(phone, countryCode);
	}
	
	/**
	 * Runs the same dial code and phone checks as getSmsCode, then also requires a non-empty SMS
	 * code before calling the view model.
	 */
	private void bindMobile() {
		String countryCode = countryView.getText().toString();
		countryCode = countryCode.replace("+", "");
		if (TextUtils.isEmpty(countryCode)) {
			countryCode = "86";
		}
		String phone = phone_edt.getText().toString();
		///验证手机号
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号不能为空");
			return;
		}
		if (!PhoneLoginActivity.checkPhoneLength(phone)) {
			showToast("请输入正确手机号");
			return;
		}
		String sms_code = sms_code_edt.getText().toString();
		if (TextUtils.isEmpty(sms_code)) {
			showToast("验证码不能为空");
			return;
		}
		viewModel.bindMobile(phone, sms_code, countryCode);
	}
	
	
	private TextWatcher textWatcher;
	@Override
	protected void onDestroy() {
		LiveBus.removeObserver(3, this);
		// Cancels any pending ticks so they cannot touch views after the activity is gone.
		if (downTimer != null) {
			downTimer.cancel();
		}
		super.onDestroy();
	}
	
	/**
	 * 60,000 ms in total with a tick every 1,000 ms. The label shows the whole seconds left by
	 * integer division, e.g. 45,500 ms shows "45s". The button stays disabled until onFinish.
	 */
	private CountDownTimer downTimer = new CountDownTimer(1000 * 60, 1000) {
		@Override
		public void onTick(long l) {
			runningTime = true;
			get_sms_btn.setText(l / 1000 + "s");
			get_sms_btn.setEnabled(false);
		}
		
		@Override
		public void onFinish() {
			runningTime = true;
			get_sms_btn.setText("获取验证码");
			get_sms_btn.setEnabled(true);
		}
	};
	
	private boolean runningTime;
	
	@Override
	public void onChanged(String codeType) {
		// Each String delivered on LiveBus key 3 starts the countdown; the payload is not read.
		if (downTimer != null)
			downTimer.start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK leaves the dial code as it was. This includes a cancel
		// in CountrySelectActivity, which finishes without setting a result.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (REQUEST_CODE_SELECT_COUNTRY == requestCode) {
			// The "code" extra holds the code part of the countries.json entry picked in
			// CountrySelectActivity.
			String code = data.getStringExtra("code");
			countryView.setText(code);
		}
	}
}
