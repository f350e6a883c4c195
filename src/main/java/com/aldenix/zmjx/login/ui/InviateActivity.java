/*
 * Screen for entering an inviter code. Codes longer than three characters go into a PublishSubject
 * that debounces them by 500 ms and then asks the view model for the inviter's info. The view
 * model's live data shows or hides the inviter card. The login button binds whatever code is
 * typed. A code saved under "invite_code" is prefilled on start, and startActivity copies this
 * screen's intent extras into the next screen's bundle.
 */
package com.aldenix.zmjx.login.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.login.model.InviterInfoModel;
import com.aldenix.zmjx.login.viewmodel.InviateViewModel;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * @description 填写邀请人
 */
public class InviateActivity extends ZMActivity<InviateViewModel> {
	@Override
	public int initLayoutId() {
		return R.layout.inviate_page;
	}
	
	View inviterView;
	TextView nickName;
	ImageView avatar;
	EditText inviter_code_edt;
	TextView loginBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.transparencyBar(this, 90);
		StatusBarUtil.StatusBarLightMode(this);
	}
	
	private PublishSubject<String> mSubject;
	@Override
	public void initData() {
		super.initData();
		// The subject must exist and be subscribed before clipCode pushes into it.
		mSubject = PublishSubject.create();
		// Only the last code after 500 ms of quiet reaches the view model, e.g. typing "ABCDE"
		// quickly pushes "ABCD" and "ABCDE" but looks up only "ABCDE".
		mSubject.debounce(500, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Consumer<String>() {
				@Override
				public void accept(String code) throws Exception {
					if (TextUtils.isEmpty(code))
						return;
					viewModel.getInviterInfo(code, false);
				}
			});
		inviter_code_edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Codes of four or more characters are queued for lookup, e.g. "ABC" is not. The
				// button is enabled for any non-empty text.
				if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 3) {
					mSubject.onNext(s.toString());
				}
				if (TextUtils.isEmpty(s.toString())) {
					loginBtn.setEnabled(false);
				} else {
					loginBtn.setEnabled(true);
				}
			}
		});
		clipCode();
	}
	
	private void clipCode() {
		// Reads the saved invite code; an empty result means nothing is prefilled.
		String data = SPUtils.getData("invite_code", "");
		if (TextUtils.isEmpty(data))
			return;
		// setText also fires the watcher, so the code may be queued twice; the debounce turns the
		// two into one lookup. The explicit push below also covers codes of three characters or
		// fewer.
		inviter_code_edt.setText(data);
		inviter_code_edt.setSelection(data.length());
		// Queues the prefilled code even if it is three characters or fewer.
		mSubject.onNext(data);
	}
	
	@Override
	public void initViewObservable() {
		super.initViewObservable();
		// Every emitted model, including null, redraws the inviter card.
		viewModel.getEntryMediatorLiveData().observe(this, new Observer<InviterInfoModel>() {
			@Override
			public void onChanged(InviterInfoModel model) {
				setInviterView(model);
			}
		});
	}
	
	@Override
	public void notifyView(int what, Bundle target) {
		super.notifyView(what, target);
		// When the view model notifies with code 6, the screen leaves for the login screen through
		// LoginHelper.
		if (what==6)
		{
			LoginHelper.backToLoginActivity(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void setInviterView(InviterInfoModel model) {
		if (model != null) {
			inviterView.setVisibility(View.VISIBLE);
			nickName.setText(model.getNickName());
			ImageLoader.with(this)
				.source(model.getHeadImg())
				.isCircle()
				.target(avatar)
				.build().show();
		} else {
			// A null model hides the card and moves focus back to the code input so the user can
			// correct it.
			inviter_code_edt.setFocusable(true);
			inviter_code_edt.setFocusableInTouchMode(true);
			inviter_code_edt.requestFocus();
			inviterView.setVisibility(View.GONE);
		}
	}
	
	void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
				onBackPressed();
				break;
			
			case R.id.login_btn:
				// Sends the typed text as it stands, whether or not a lookup has finished.
				viewModel.bindInviter(inviter_code_edt.getText().toString());
				break;
			case R.id.user_agreement:
				NewPageUtil.pushRN(this, "userAgreement");
				break;
			case R.id.privacy_policy:
				NewPageUtil.pushRN(this, "privacyPolicy");
				break;
		}
	}
	
	@Override
	public void startActivity(Class<?> clz, Bundle data) {
		// Passes this screen's own intent extras on to the next screen; data must be non-null
		// here.
		if (getIntent() != null) {
			data.putAll(getIntent().getExtras());
		}
		super.startActivity(clz, data);
	}
}
