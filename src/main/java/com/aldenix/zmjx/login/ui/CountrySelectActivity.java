/*
 * Country picker screen. initParam reads countries.json from assets, splits each string into a
 * name and a code, and shows the names in a wheel picker at the last saved position. Done returns
 * the code at the current position as the "code" result extra and saves both the position and the
 * code in SPUtils for the next visit and for BindMobileActivity. Cancel finishes without setting a
 * result.
 */
package com.aldenix.zmjx.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.business.widget.wheelpicker.WheelPicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CountrySelectActivity extends ZMActivity<BaseViewModel> {
	WheelPicker picker;
	/**
	 * names and codes are parallel lists, so index i in one matches index i in the other.
	 */
	private List<String> names;
	private List<String> codes;
	@Override
	public int initLayoutId() {
		return R.layout.country_select_page;
	}
	
	@Override
	public void initParam() {
		super.initParam();
		//国家	从文件countries.json里读取
		AssetManager assets = getAssets();
		names = new ArrayList<>();
		codes = new ArrayList<>();
		try (InputStream open = assets.open("countries.json")) {
			// The buffer is sized by available() and filled by one read. If nothing is read, both
			// lists stay empty.
			final byte[] buffer = new byte[open.available()];
			int n = open.read(buffer);
			if (n > 0) {
				String json = new String(buffer);
				List<String> lists = JSON.parseArray(json, String.class);
				for (String a : lists) {
					String[] s = a.split(" ");
					// Only entries that split into exactly two parts on single spaces are kept,
					// e.g. an entry with three space-separated words is dropped.
					if (s.length != 2) continue;
					names.add(s[0]);
					codes.add(s[1]);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		picker.setData(names);
		// Restores the position saved by the done button, or 0 the first time.
		int selected = SPUtils.getData("country.selected.position", 0);
		picker.setSelectedItemPosition(selected, false);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Passing 0 for both animation resources turns off the transition animation.
		overridePendingTransition(0, 0);
	}
	
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.country_select_cancel:
				finish();
				break;
			case R.id.country_select_done:
				Intent intent = new Intent();
				int currentItemPosition = picker.getCurrentItemPosition();
				// The picker position indexes codes directly; this works because the picker shows
				// names, which run parallel to codes.
				intent.putExtra("code", codes.get(currentItemPosition));
				setResult(Activity.RESULT_OK, intent);
				finish();
				// These puts still run after finish(), because finish only schedules the close.
				SPUtils.putData("country.selected.position", currentItemPosition);
				SPUtils.putData("country.selected.code", codes.get(currentItemPosition));
				break;
		}
	}
}
