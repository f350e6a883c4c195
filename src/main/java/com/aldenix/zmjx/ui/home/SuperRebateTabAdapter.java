/*
 * Renders a single sticky header row with four platform tabs, a scrollable category tab bar, three
 * sort buttons and a search button. It holds the query state: platform, catId, sort field and sort
 * direction. Every user change that alters that state ends in dispatchQuery, which passes the full
 * state to the listener. Views are looked up in onCreateViewHolder, so clicks and convert depend
 * on it having run. setData raises tabsChanged so that convert rebuilds the category tabs once per
 * new list and skips plain rebinds.
 */
package com.aldenix.zmjx.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.ui.home.model.SuperRebateTabModel;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class SuperRebateTabAdapter extends SingleItemTypeAdapter<List<SuperRebateTabModel>>
		implements View.OnClickListener {

	/**
	 * Field names sent to the listener as the sort field; a null field means the full (default)
	 * ordering.
	 */
	private static final String FIELD_ITEM_SALE = "itemSale";
	private static final String FIELD_ITEM_PRICE = "itemEndPrice";

	private static final String SORT_TYPE_ASC = "asc";
	public static final String SORT_TYPE_DESC = "desc";

	private OnQueryChangedListener queryChangedListener;

	/**
	 * Starts at 1, the tag of the first platform tab, so selecting that tab does not dispatch a
	 * query.
	 */
	private int platform = 1;
	private String field; // 排序字段
	private String sortType = SORT_TYPE_DESC; // 排序方式
	private int catId;

	private boolean tabsChanged;
	private XTabLayout catTabLayout;
	private TextView fullView;
	private TextView saleView;
	private TextView priceView;
	private TextView searchView;

	public SuperRebateTabAdapter(Context context, OnQueryChangedListener queryChangedListener) {
		// No data yet; the category list arrives through setData.
		super(context, R.layout.super_rebate_tab, null, new StickyLayoutHelper());
		this.queryChangedListener = queryChangedListener;
		// Casts the adapter's layout helper to StickyLayoutHelper and offsets the sticky header by
		// the qb_px_168 dimension.
		StickyLayoutHelper layoutHelper = (StickyLayoutHelper) onCreateLayoutHelper();
		layoutHelper.setOffset(ResourceUtils.getSize(R.dimen.qb_px_168));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ENV.logger.logMethod();
		ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		XTabLayout platformLayout = holder.getView(R.id.super_rebate_tab_platform);
		// Clears any existing tabs first, so the four platform tabs are not added twice.
		platformLayout.removeAllTabs();
		XTabLayout.Tab taoBaoTab = platformLayout.newTab();
		taoBaoTab.setText("淘宝");
		// The tags are the platform values sent to the listener; tab order and tag values differ
		// (1, 3, 2, 5).
		taoBaoTab.setTag(1);
		platformLayout.addTab(taoBaoTab);
		XTabLayout.Tab pddTab = platformLayout.newTab();
		pddTab.setText("拼多多");
		pddTab.setTag(3);
		platformLayout.addTab(pddTab);
		XTabLayout.Tab jdTab = platformLayout.newTab();
		jdTab.setText("京东");
		jdTab.setTag(2);
		platformLayout.addTab(jdTab);
		XTabLayout.Tab sningTab = platformLayout.newTab();
		sningTab.setText("苏宁");
		sningTab.setTag(5);
		platformLayout.addTab(sningTab);
		fullView = holder.getView(R.id.super_rebate_tab_sort_full);
		saleView = holder.getView(R.id.super_rebate_tab_sort_sale);
		priceView = holder.getView(R.id.super_rebate_tab_sort_price);
		searchView = holder.getView(R.id.super_rebate_tab_search);
		fullView.setOnClickListener(this);
		saleView.setOnClickListener(this);
		priceView.setOnClickListener(this);
		searchView.setOnClickListener(this);
		platformLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(XTabLayout.Tab tab) {
				int platform = (int) tab.getTag();
				// Only a real platform change triggers a query, so selecting the current platform
				// again does nothing.
				if (platform != SuperRebateTabAdapter.this.platform) {
					SuperRebateTabAdapter.this.platform = platform;
					dispatchQuery();
				}
			}

			@Override
			public void onTabUnselected(XTabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(XTabLayout.Tab tab) {

			}
		});
		catTabLayout = holder.getView(R.id.super_rebate_tab_cat);
		catTabLayout.setTabMode(0); // scrollable
		catTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(XTabLayout.Tab tab) {
				// A tab with no tag counts as category 0.
				int catId = 0;
				Object tabTag = tab.getTag();
				if (tabTag != null) {
					catId = (int) tabTag;
				}
				if (SuperRebateTabAdapter.this.catId != catId) {
					SuperRebateTabAdapter.this.catId = catId;
					dispatchQuery();
				}
			}

			@Override
			public void onTabUnselected(XTabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(XTabLayout.Tab tab) {

			}
		});
		return holder;
	}

	@Override
	protected void convert(ViewHolder holder, List<SuperRebateTabModel> tabs) {
		// Plain rebinds skip the rebuild; only the first bind after setData reconciles the tabs.
		if (!tabsChanged) {
			return;
		}
		tabsChanged = false;
		int oldTabCount = catTabLayout.getTabCount();
		int newTabCount = tabs.size();
		int tabCount = Math.max(oldTabCount, newTabCount);
		// Tabs are reused in place: the first min(old, new) are retagged, and the rest are removed
		// or appended. For example, 5 old and 3 new gives editor 3 and tabCount 5, so tabs 4 and 3
		// are removed; 2 old and 4 new appends tabs 2 and 3.
		int editor = Math.min(oldTabCount, newTabCount);
		boolean needNotifyCatId = false;
		for (int i = 0; i < editor; i++) {
			SuperRebateTabModel superRebateTabModel = tabs.get(i);
			XTabLayout.Tab tab = catTabLayout.getTabAt(i);
			if (tab == null) {
				continue;
			}
			int categoryId = (int) tab.getTag();
			if (superRebateTabModel.getCategoryId() == categoryId) {
				continue;
			}
			tab.setText(superRebateTabModel.getCategoryName())
					.setTag(superRebateTabModel.getCategoryId());
			needNotifyCatId = true;
		}
		if (oldTabCount > newTabCount) { // 删除多余的
			// Removes from the end backwards so that the lower indices stay valid while tabs are
			// removed.
			for (int i = tabCount - 1; i >= editor; i--) {
				catTabLayout.removeTabAt(i);
			}
		} else {
			for (int i = editor; i < tabCount; i++) {
				SuperRebateTabModel superRebateTabModel = tabs.get(i);
				XTabLayout.Tab tab = catTabLayout.newTab().setText(superRebateTabModel.getCategoryName())
						.setTag(superRebateTabModel.getCategoryId());
				catTabLayout.addTab(tab);
			}
		}
		// When either list was empty, for example on the first fill, no reselection or query
		// happens here.
		if (editor <= 0) {
			return;
		}
		// Equal counts with no retagged tab mean the categories are unchanged, so there is nothing
		// to reselect.
		if (!needNotifyCatId && editor == tabCount) {
			return;
		}
		XTabLayout.Tab firstTab = catTabLayout.getTabAt(0);
		if (firstTab == null || firstTab.isSelected()) {
			return;
		}
		// catId is set before select(), so the tab listener sees no change and does not dispatch;
		// the single query follows below.
		catId = tabs.get(0).getCategoryId();
		firstTab.select();
		dispatchQuery();
	}

	@Override
	public void setData(List<SuperRebateTabModel> data) {
		// Raised before handing the data on so that convert rebuilds the category tabs.
		tabsChanged = true;
		super.setData(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.super_rebate_tab_sort_full:
				setupFull();
				break;
			case R.id.super_rebate_tab_sort_sale:
				setupSale();
				break;
			case R.id.super_rebate_tab_sort_price:
				setupPrice();
				break;
			case R.id.super_rebate_tab_search:
				// Opens the search screen with an empty keyword and 1.
				AppRouter.startSuperRebateSearch("", 1);
				break;
		}
	}

	private void setupPrice() {
		// A second tap on an active price sort flips the direction. A first tap keeps the current
		// sortType, which is desc after the sale or full sort and at start; so the taps go desc,
		// asc, desc.
		if (FIELD_ITEM_PRICE.equals(field)) {
			if (SORT_TYPE_DESC.equals(sortType)) {
				sortType = SORT_TYPE_ASC;
			} else {
				sortType = SORT_TYPE_DESC;
			}
		}
		// Resets all three buttons to unselected before this button is highlighted.
		resetField();
		field = FIELD_ITEM_PRICE;
		priceView.setTextColor(Color.parseColor("#FF4523"));
		priceView.setBackgroundResource(R.drawable.bg_fff0ed_r33);
		if (SORT_TYPE_DESC.equals(sortType)) {
			priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_super_rebate_full_sort_desc_selected, 0);
		} else {
			priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_super_rebate_full_sort_asc_selected, 0);
		}
		dispatchQuery();
	}

	private void dispatchQuery() {
		if (queryChangedListener != null) {
			queryChangedListener.onQueryChanged(platform, catId, field, sortType);
		}
	}

	private void setupSale() {
		if (FIELD_ITEM_SALE.equals(field)) {
			// Sale sort only runs descending, so tapping it again changes nothing.
			return;
		}
		resetField();
		field = FIELD_ITEM_SALE;
		sortType = SORT_TYPE_DESC;
		saleView.setTextColor(Color.parseColor("#FF4523"));
		saleView.setBackgroundResource(R.drawable.bg_fff0ed_r33);
		saleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_super_rebate_sort_desc_selected, 0);
		dispatchQuery();
	}

	private void setupFull() {
		// Null field already means full sort, so nothing is dispatched again.
		if (field == null) {
			return;
		}
		field = null;
		sortType = SORT_TYPE_DESC;
		resetField();
		fullView.setTextColor(Color.parseColor("#FF4523"));
		fullView.setBackgroundResource(R.drawable.bg_fff0ed_r33);
		dispatchQuery();
	}

	/**
	 * Restores all three sort buttons to the grey unselected style; callers then restyle the
	 * chosen button.
	 */
	private void resetField() {
		// full
		int unselectedColor = Color.parseColor("#666666");
		fullView.setTextColor(unselectedColor);
		fullView.setBackgroundResource(R.drawable.bg_f8f8f8_r33);
		// sale
		saleView.setTextColor(unselectedColor);
		saleView.setBackgroundResource(R.drawable.bg_f8f8f8_r33);
		saleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_super_rebate_sort_desc_unselected, 0);
		// price
		priceView.setTextColor(unselectedColor);
		priceView.setBackgroundResource(R.drawable.bg_f8f8f8_r33);
		priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_super_rebate_full_sort_unselected, 0);
	}

	@Override
	public int getItemCount() {
		// The adapter always shows exactly one header row.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 4;
	}

	public interface OnQueryChangedListener {

		/**
		 * Receives the whole query state on every change, not just the part that changed.
		 */
		void onQueryChanged(int platform, int catId, String field, String sortType);
	}
}
