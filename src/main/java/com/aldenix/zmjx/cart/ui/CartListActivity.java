/*
 * Loads the user's shopping cart and shows its items with count and savings totals, or an empty,
 * no-network or search state. A refresh, search or retry tap clears the stored item ids, shows a
 * progress dialog and calls showCart, which marks the query pending and loads the cart into the
 * web view. Cart text arriving on LiveBus channel 11 goes to viewModel.parseCart, and notifyView
 * code 12 delivers item ids and requests the list. Each mediator LiveData result clears the
 * pending flag and stops the timer. If the activity resumes while a query is pending, a 3-second
 * countdown reloads the cart; tapping a row or its coupon button converts the item's link and
 * opens the returned short URL.
 */
package com.aldenix.zmjx.cart.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.widget.CustomTitleBar;
import com.aldenix.zmjx.cart.model.CartModel;
import com.aldenix.zmjx.cart.model.ConvertLinkModel;
import com.aldenix.zmjx.cart.viewmodel.CartViewModel;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CartListActivity extends ZMActivity<CartViewModel> implements CartListAdapter.ConvertListerner {

    private static final int DEFAULT_COUNT_DOWN_TIME = 3;
    /**
     * These views are package-private so CartListActivity_ViewBinding can assign them, and its
     * unbind sets them back to null.
     */
    CustomTitleBar titleBar;
    WebView webView;
    TextView refreshBtn;
    View cartSearchView;
    View cartListView;
    RecyclerView recyclerView;
    View noNetworkLl;
    View tips_view;
    TextView num_txt;
    TextView save_txt;
    TextView make_txt;
    TextView no_network_tv;

    /**
     * One list shared with the adapter: setData clears and refills this same instance, and the row
     * click handlers index into it by position.
     */
    private List<ItemInfoModel> itemInfoModelList = new ArrayList<>();
    private CartListAdapter cartListAdapter;

    /**
     * Null until notifyView code 12 supplies ids, and reset to null by each refresh click; it is
     * passed as-is to getCartList.
     */
    private List<String> itemIds;
    /**
     * Starts true and is set again by showCart; notifyView code 12 clears it, which makes
     * startCartLauncherCounter call getData instead of starting the reload countdown.
     */
    private boolean isParsingCart = true;
    /**
     * True from showCart until the mediator LiveData emits; onResume and the timer's ticks both
     * read it.
     */
    private boolean pending;
    /**
     * Created on first use in startCartLauncherCounter and reused after that, so only one
     * countdown runs at a time.
     */
    private LauncherCartCountTimer countTimer;

    /**
     * Both flags are set before the cart loads, so a resume that happens before any result
     * restarts the countdown.
     */
    private void showCart() {
        pending = true;
        isParsingCart = true;
        AlibcManager.showCart(this, webView, null);
    }

    /**
     * The three ids share one branch. Clearing and nulling itemIds makes any getCartList call
     * before the next code-12 notification send null instead of stale ids.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_btn:
            case R.id.search_btn:
            case R.id.no_network_tv:
                if (itemIds != null) {
                    itemIds.clear();
                    itemIds = null;
                }
                showProgressDialog("正在查询");
                showCart();
                break;
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.cart_page;
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setTitle("购物车");
        viewModel.getCartList(itemIds, false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Channel 11 payloads are cast straight to String, so any other type would throw
        // ClassCastException here.
        LiveBus.subscribe(11, this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                viewModel.parseCart((String) s);
            }
        });
        // Every emission ends the pending state. A null model, a null item list and an empty item
        // list each lead to setEmptyView; setData still runs for an empty list, so old rows are
        // cleared.
        viewModel.getMediatorLiveData().observe(this, new Observer<CartModel>() {
            @Override
            public void onChanged(CartModel model) {
                pending = false;
                if (countTimer != null) {
                    countTimer.cancel();
                }
                if (model != null) {
                    setTitle(model);
                    List<ItemInfoModel> itemInfoModelList = model.getItemInfoVOList();
                    if (itemInfoModelList != null) {
                        setData(itemInfoModelList);
                        if (itemInfoModelList.size() > 0) {
                            Log.d("TAG", "iteminfo size : " + itemInfoModelList.size());
                            setListView();
                        } else {
                            setEmptyView();
                        }
                    } else {
                        setEmptyView();
                    }
                } else {
                    setEmptyView();
                }
            }
        });

        // The page opens only when the converted model has a non-empty mobile short URL; otherwise
        // the tap has no visible effect.
        viewModel.getLinkLiveData().observe(this, new Observer<ConvertLinkModel>() {
            @Override
            public void onChanged(ConvertLinkModel model) {
                if (model != null) {
                    String url = model.getMobileShortUrl();
                    if (!TextUtils.isEmpty(url)) {
                        AlibcManager.showPage(CartListActivity.this, url);
                    }
                }
            }
        });
    }

    /**
     * The list state shows the list, the tips bar and the refresh button, and hides the search and
     * no-network panels.
     */
    private void setListView() {
        cartSearchView.setVisibility(View.GONE);
        tips_view.setVisibility(View.VISIBLE);
        noNetworkLl.setVisibility(View.GONE);
        cartListView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        refreshBtn.setVisibility(View.VISIBLE);
    }

    /**
     * A logged-in user with no items gets the list container showing the no-network panel, whose
     * text view re-queries on tap. A logged-out user sees only the search view.
     */
    private void setEmptyView() {
        if (AlibcManager.checkLogin()) {
            cartSearchView.setVisibility(View.GONE);
            tips_view.setVisibility(View.GONE);
            noNetworkLl.setVisibility(View.VISIBLE);
            cartListView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            refreshBtn.setVisibility(View.GONE);
        } else {
            cartSearchView.setVisibility(View.VISIBLE);
            tips_view.setVisibility(View.GONE);
            noNetworkLl.setVisibility(View.GONE);
            cartListView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            refreshBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyView(int what, Bundle bundle) {
        super.notifyView(what, bundle);
        if (what == 12) {
            isParsingCart = false;
            itemIds = bundle.getStringArrayList("itemIds");
            Log.d("TAG", "notify view --------");
            getData();
        }
    }

    /**
     * Unlike the first request in initData, this one passes the current login state.
     */
    private void getData() {
        viewModel.getCartList(itemIds, AlibcManager.checkLogin());
    }

    private void setTitle(CartModel cartModel) {
        num_txt.setText(cartModel.getNum());
        save_txt.setText(cartModel.getSaveMoney());
        make_txt.setText(cartModel.getMakeMoney());
    }


    /**
     * The adapter and layout manager are created on the first call only. Later calls hand the same
     * backing list to setList.
     */
    private void setData(List<ItemInfoModel> itemInfoModelList) {
        this.itemInfoModelList.clear();
        if (itemInfoModelList != null && itemInfoModelList.size() > 0) {
            this.itemInfoModelList.addAll(itemInfoModelList);
        }
        if (cartListAdapter == null) {
            cartListAdapter = new CartListAdapter(this, R.layout.cart_list_item, this.itemInfoModelList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(cartListAdapter);
            cartListAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, ViewHolder holder, int position) {
                    ItemInfoModel model = CartListActivity.this.itemInfoModelList.get(position);
                    if (model != null) {
                        int platform = model.getPlatForm();
                        String couponUrl = model.getCouponUrl();
                        // String concatenation turns the id into its text form for convertLink.
                        String itemId = model.getPlatItemId() + "";
                        String itemUrl = model.getItemUrl();
                        viewModel.convertLink(platform, couponUrl, itemId, itemUrl);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            cartListAdapter.setList(this.itemInfoModelList);
        }
    }

    @Override
    public void onSelected(int position) {
        if (itemInfoModelList != null) {
            ItemInfoModel model = itemInfoModelList.get(position);
            if (model != null) {
                int platform = model.getPlatForm();
                String couponUrl = model.getCouponUrl();
                String itemId = model.getPlatItemId() + "";
                String itemUrl = model.getItemUrl();
                viewModel.convertLink(platform, couponUrl, itemId, itemUrl);
            }
        }
    }

    /**
     * Counts down 3000 ms, ticking every 500 ms (about six ticks). It keeps the progress dialog up
     * while a query is pending and stops early once a result arrives, which also skips onFinish.
     */
    class LauncherCartCountTimer extends CountDownTimer {

        public LauncherCartCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (pending) {
                showProgressDialog("正在查询");
            } else {
                // This cancels the shared countTimer field, which is this same instance.
                countTimer.cancel();
            }
        }

        @Override
        public void onFinish() {
            Log.d("TAG", "count down finish-----");
            // onFinish only runs when no result arrived in time. showCart sets pending again, so
            // the next resume starts a fresh countdown.
            showCart();
        }
    }

    /**
     * While the cart is still being parsed, the one timer is cancelled and restarted, so each call
     * resets it to the full 3 seconds. Once ids have arrived, the list is fetched directly.
     */
    private void startCartLauncherCounter() {
        if (isParsingCart) {
            if (countTimer == null) {
                countTimer = new LauncherCartCountTimer(3 * 1000, 500);
            } else {
                countTimer.cancel();
            }
            countTimer.start();
            showProgressDialog("正在查询");
        } else {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
        Log.d("TAG", "pending : " + pending);
        if (pending) {
            showProgressDialog("正在查询");
            startCartLauncherCounter();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }
}
