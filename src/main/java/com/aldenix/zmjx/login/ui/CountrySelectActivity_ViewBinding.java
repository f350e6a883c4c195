/*
 * Butter Knife style binder for CountrySelectActivity. It assigns the required WheelPicker to the
 * activity and attaches debounced click listeners to the cancel and done views, both forwarding to
 * onViewClicked. unbind clears the picker field and both listeners; a second call throws
 * IllegalStateException.
 */
package com.aldenix.zmjx.login.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.widget.wheelpicker.WheelPicker;

public class CountrySelectActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
	 */
	private CountrySelectActivity target;
	
	private View cancelView;
	private View doneView;
	
	public CountrySelectActivity_ViewBinding(CountrySelectActivity target) {
		// Uses the window's decor view as the root, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}
	
	public CountrySelectActivity_ViewBinding(final CountrySelectActivity target, View source) {
		this.target = target;
		
		// Throws if country_select_picker is missing or is not a WheelPicker.
		target.picker = Utils.findRequiredViewAsType(source, R.id.country_select_picker, "field 'picker'", WheelPicker.class);
		View view;
		view = Utils.findRequiredView(source, R.id.country_select_cancel, "method 'onViewClicked'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.country_select_done, "method 'onViewClicked'");
		doneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}
	
	@Override
	public void unbind() {
		CountrySelectActivity target = this.target;
		// A repeated unbind fails here instead of clearing views twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.picker = null;
		
		// Listeners are detached so they no longer keep the activity reachable.
		cancelView.setOnClickListener(null);
		cancelView = null;
		doneView.setOnClickListener(null);
		doneView = null;
	}
}
