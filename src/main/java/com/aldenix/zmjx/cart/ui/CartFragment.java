/*
 * Shows a list of cart items that CartViewModel fetches, with an embedded WebView used to load the
 * cart through AlibcManager. A refresh or search click drops itemIds and calls showCart, which
 * marks pending and isParsingCart. A string arriving on LiveBus channel 11 goes to
 * viewModel.parseCart, and notifyView code 12 hands over item ids and triggers getCartList. The
 * CartModel that comes back clears pending, stops the timer and switches between the list and
 * empty layouts. If the fragment resumes while still pending, a three-second timer keeps the
 * progress dialog up and then reloads the cart. Tapping a row requests a converted link, and its
 * short url is opened.
 */
package com.aldenix.zmjx.cart.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.cart.model.CartModel;
import com.aldenix.zmjx.cart.model.ConvertLinkModel;
import com.aldenix.zmjx.cart.viewmodel.CartViewModel;
import com.aldenix.zmjx.home.ui.sort.model.ItemInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment<CartViewModel> implements CartListAdapter.ConvertListerner {

    /**
     * Seconds; multiplied by 1000 in startCartLauncherCounter, this gives a 3000 ms timer that
     * ticks every 500 ms, so about six ticks.
     */
    private static final int DEFAULT_COUNT_DOWN_TIME = 3;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.refresh_btn)
    TextView refreshBtn;

    @BindView(R.id.cart_search_view)
    View cartSearchView;

    @BindView(R.id.cart_list_view)
    View cartListView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.no_network_ll)
    View noNetworkLl;

    @BindView(R.id.tips_view)
    View tips_view;

    @BindView(R.id.num_txt)
    TextView num_txt;

    @BindView(R.id.save_txt)
    TextView save_txt;

    @BindView(R.id.make_txt)
    TextView make_txt;

    @BindView(R.id.no_network_tv)
    TextView no_network_tv;

    /**
     * Backing list shared with CartListAdapter; setData clears and refills it in place, so the
     * adapter and both click paths index the same rows.
     */
    private List<ItemInfoModel> itemInfoModelList = new ArrayList<>();

    /**
     * Ids received through notifyView code 12. Null on a fresh fragment and after a refresh click,
     * and passed as-is to getCartList, including as null from initData.
     */
    private List<String> itemIds;
    /**
     * True from showCart until a CartModel arrives or the fragment stops being visible; onResume
     * and the timer's ticks read it to decide whether to keep waiting.
     */
    private boolean pending;
    /**
     * Starts true. showCart sets it true and notifyView code 12 sets it false;
     * startCartLauncherCounter uses it to choose between running the timer and querying at once.
     */
    private boolean isParsingCart = true;
    private CartListAdapter cartListAdapter;
    /**
     * Created on first need and reused afterwards; cancelled when data arrives and in onDestroy.
     */
    private LauncherCartCountTimer countTimer;

    public CartFragment() {
        super();
    }

    @Override
    public int initLayoutId() {
        return R.layout.cart_page;
    }

    public static CartFragment newInstance() {
        Bundle args = new Bundle();
        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            // One manufacturer, matched by its lowercased name, gets a black status bar instead of
            // light mode.
            if (Build.MANUFACTURER.toLowerCase().equals("lemobile")) {
                getActivity().getWindow().setStatusBarColor(Color.BLACK);
            } else {
                StatusBarUtil.StatusBarLightMode(getActivity());
            }
        } else {
            // Becoming hidden, or having no activity, drops any pending wait, so onResume will not
            // restart the timer.
            pending = false;
        }
    }

    //展示购物车
    private void showCart() {
        // Set before loading, so a later onResume restarts the wait as long as no CartModel has
        // arrived.
        pending = true;
        isParsingCart = true;
        AlibcManager.showCart(getActivity(), webView, null);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load passes whatever itemIds holds (null on a fresh fragment) and false for
        // the login flag, unlike getData, which passes AlibcManager.checkLogin().
        viewModel.getCartList(itemIds, false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Channel 11 must deliver a String; any other payload type throws ClassCastException at
        // the cast.
        LiveBus.subscribe(11, this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // 解析接口数据
                viewModel.parseCart((String) o);
            }
        });
        viewModel.getMediatorLiveData().observe(this, new Observer<CartModel>() {
            @Override
            public void onChanged(CartModel data) {
                // Any result, null included, ends the pending wait and stops the timer, so
                // onFinish will not reload the cart.
                pending = false;
                if (countTimer != null) {
                    countTimer.cancel();
                }
                // The title is set whenever data is non-null. A null model, a null list and an
                // empty list all end in setEmptyView; only a non-empty list shows the list layout.
                if (data != null) {
                    setTitle(data);
                    List<ItemInfoModel> itemInfos = data.getItemInfoVOList();
                    if (itemInfos != null) {
                        // Called for an empty list too, so rows left from an earlier result are
                        // cleared.
                        setData(itemInfos);
                        if (itemInfos.size() > 0) {
                            Log.d("TAG", "iteminfo size : " + itemInfos.size());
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
        viewModel.getLinkLiveData().observe(this, new Observer<ConvertLinkModel>() {
            @Override
            public void onChanged(ConvertLinkModel result) {
                if (result != null) {
                    final String mobileShortUrl = result.getMobileShortUrl();
                    // A null or empty short url is ignored; the other url fields are not tried.
                    if (!TextUtils.isEmpty(mobileShortUrl)) {
                        AlibcManager.showPage(getActivity(), mobileShortUrl);
                    }
                }
            }
        });
    }

    private void setListView() {
        cartSearchView.setVisibility(View.GONE);
        tips_view.setVisibility(View.VISIBLE);
        noNetworkLl.setVisibility(View.GONE);
        cartListView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        refreshBtn.setVisibility(View.VISIBLE);
    }

    private void setEmptyView() {
        // An empty result splits on login state. Logged in shows the list frame with the
        // no-network block and hides the list and the refresh button; logged out shows only the
        // search view.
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
    public void notifyView(int code, Bundle args) {
        super.notifyView(code, args);
        if (code == 12) {
            //开始查询
            isParsingCart = false;
            // args must be non-null for code 12; the new id list replaces any earlier one.
            itemIds = args.getStringArrayList("itemIds");
            Log.d("TAG", "notify view --------");
            getData();
        }
    }

    @OnClick({R.id.no_network_tv,
            R.id.refresh_btn,
            R.id.search_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network_tv:
            case R.id.refresh_btn:
            case R.id.search_btn:
                // Old ids are discarded before reloading, so nothing from the previous load is
                // reused.
                if (itemIds != null) {
                    itemIds.clear();
                    itemIds = null;
                }
                showProgressDialog("正在查询");
                showCart();
                break;

        }
    }

    //传递itemIDs 调用接口查询
    private void getData() {
        // Login state is read at query time and sent along with the current ids.
        viewModel.getCartList(itemIds, AlibcManager.checkLogin());
    }

    private void setTitle(CartModel data) {
        num_txt.setText(data.getNum());
        save_txt.setText(data.getSaveMoney());
        make_txt.setText(data.getMakeMoney());
    }

    private void setData(List<ItemInfoModel> cartListModels) {
        // Cleared before refilling so the adapter's list is replaced in place; a null or empty
        // input leaves it empty.
        itemInfoModelList.clear();
        if (cartListModels != null && cartListModels.size() > 0) {
            itemInfoModelList.addAll(cartListModels);
        }
        // The adapter, layout manager and click listener are set up once, on the first result;
        // later calls only hand the same list back through setList.
        if (cartListAdapter == null) {
            cartListAdapter = new CartListAdapter(getContext(), R.layout.cart_list_item, itemInfoModelList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(cartListAdapter);
            cartListAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int position) {
                    // position indexes itemInfoModelList, the same list that was given to the
                    // adapter.
                    ItemInfoModel model = itemInfoModelList.get(position);
                    if (model != null) {
                        int platForm = model.getPlatForm();
                        String couponUrl = model.getCouponUrl();
                        // Appending an empty string turns the platform item id into a String,
                        // whatever its declared type.
                        String platItemId = model.getPlatItemId() + "";
                        String itemUrl = model.getItemUrl();
                        viewModel.convertLink(platForm, couponUrl, platItemId, itemUrl);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                    return false;
                }
            });
        } else {
            cartListAdapter.setList(itemInfoModelList);
        }
    }

    private void startCartLauncherCounter() {
        // While the cart is still loading, the three-second timer starts again from the beginning;
        // once ids have arrived, the query runs at once instead.
        if (isParsingCart) {
            if (countTimer == null) {
                countTimer = new LauncherCartCountTimer(DEFAULT_COUNT_DOWN_TIME * 1000L, 500L);
            } else {
                // Cancelled before start, so a running countdown restarts instead of overlapping.
                countTimer.cancel();
            }
            countTimer.start();
            showProgressDialog("正在查询");
        } else {
            getData();
        }

    }

    @Override
    public void onSelected(int position) {
        // Same conversion as the row click listener, reached through the adapter's
        // ConvertListerner callback; position must lie within the list.
        if (this.itemInfoModelList != null) {
            ItemInfoModel model = itemInfoModelList.get(position);
            if (model != null) {
                viewModel.convertLink(model.getPlatForm(), model.getCouponUrl(), model.getPlatItemId() + "", model.getItemUrl());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(getActivity());
        Log.d("TAG", "pending : " + pending);
        // Returning while a result is still awaited resumes the wait.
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
        // Cancelled so that no tick, and no onFinish call to showCart, runs after the fragment is
        // destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

    class LauncherCartCountTimer extends CountDownTimer {

        public LauncherCartCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each 500 ms tick shows the dialog again while waiting; once pending has been
            // cleared, the shared countTimer field cancels this same timer.
            if (pending) {
                showProgressDialog("正在查询");
            } else {
                countTimer.cancel();
            }
        }

        /**
         * Runs only when the full three seconds pass without being cancelled; showCart then
         * reloads the cart and sets pending again.
         */
        @Override
        public void onFinish() {
            Log.d("TAG", "count down finish-----");
            showCart();
        }
    }
}
