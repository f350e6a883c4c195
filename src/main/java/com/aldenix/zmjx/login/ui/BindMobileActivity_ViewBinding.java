/*
 * Butter Knife style binder for BindMobileActivity. It finds required views under a root, assigns
 * five of them to the activity's fields, and attaches debounced click listeners to six views, all
 * of which forward to onViewClicked. The activity's layout must already be set, and the required
 * lookups throw if a view is missing or has the wrong type. unbind clears the fields and listeners
 * once; a second call throws.
 */
package com.aldenix.zmjx.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
	 */
	private BindMobileActivity target;
	
	/**
	 * Clicked views are kept here so unbind can detach their listeners.
	 */
	private View getSmsBtnView;
	private View loginBtnView;
	private View countryBtnView;
	private View backBtnView;
	private View userAgreementView;
	private View privacyPolicyView;
	
	public BindMobileActivity_ViewBinding(BindMobileActivity target) {
		// Uses the window's decor view as the search root, so setContentView must already have
		// run.
		this(target, target.getWindow().getDecorView());
	}
	
	public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
		this.target = target;
		
		// Throws, naming the field in its message, when the id is absent or the view is not an
		// EditText.
		target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
		target.sms_code_edt = Utils.findRequiredViewAsType(source, R.id.sms_code_edt, "field 'sms_code_edt'", EditText.class);
		View view;
		// One lookup serves both the field and the click listener. castView then checks that the
		// view is a TextView.
		view = Utils.findRequiredView(source, R.id.get_sms_btn, "field 'get_sms_btn' and method 'onViewClicked'");
		target.get_sms_btn = Utils.castView(view, R.id.get_sms_btn, "field 'get_sms_btn'", TextView.class);
		getSmsBtnView = view;
		// The debouncing listener collapses a fast double tap into a single onViewClicked call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
		target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
		loginBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bind_mobile_country, "field 'countryView' and method 'onViewClicked'");
		target.countryView = Utils.castView(view, R.id.bind_mobile_country, "field 'countryView'", TextView.class);
		countryBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The back, user agreement and privacy policy views get only a click listener and no
		// activity field.
		view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
		backBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
		userAgreementView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
		privacyPolicyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}
	
	@Override
	public void unbind() {
		BindMobileActivity target = this.target;
		// Calling unbind a second time fails here instead of nulling views that are already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// After unbind these fields are null, so the activity must not touch them from then on.
		target.phone_edt = null;
		target.sms_code_edt = null;
		target.get_sms_btn = null;
		target.loginBtn = null;
		target.countryView = null;
		
		// Detaching the listeners drops their reference to the activity before the views are
		// released.
		getSmsBtnView.setOnClickListener(null);
		getSmsBtnView = null;
		loginBtnView.setOnClickListener(null);
		loginBtnView = null;
		countryBtnView.setOnClickListener(null);
		countryBtnView = null;
		backBtnView.setOnClickListener(null);
		backBtnView = null;
		userAgreementView.setOnClickListener(null);
		userAgreementView = null;
		privacyPolicyView.setOnClickListener(null);
		privacyPolicyView = null;
	}
}
