/*
 * Shows one category's goods in a two-column grid, paging through the server list ten items at a
 * time with a minId cursor held by the view model. initData works out the category from the
 * arguments, wires pull-to-refresh and load-more to the same request method, and starts the first
 * refresh. Tapping an item hands the loaded list, cursor, tab and categories to
 * TiktokGoodsVideoActivity. A LiveBus subscription on channel 51 takes TIktokMsg events for this
 * catId, replacing the list and cursor when the message says the data changed and scrolling to its
 * position.
 */
package com.aldenix.zmjx.home.ui.tiktok;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.ui.tiktok.adapter.TiktokGoodsAdapter;
import com.aldenix.zmjx.home.ui.tiktok.model.TIktokMsg;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 推客商品列表
 */
public class TikTokGoodsFragment extends BaseFragment<CommonViewModel> implements TiktokGoodsAdapter.OnClickListener {
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView noDataView;

    private int page = 1;
    private long catId = -1;
    private int tabPos;
    private TiktokGoodsAdapter adapter;
    private List<CategoryModel> categories = new ArrayList<>();

    /**
     * Stores only "catId" in the arguments. initData reads "catId" when "cats" is absent.
     */
    public static TikTokGoodsFragment newInstance(Long catId) {
        TikTokGoodsFragment fragment = new TikTokGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("catId", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used for category tabs; pos must index into categories, because initData takes the category
     * id from that element. The list is cast to Serializable, so its runtime class must implement
     * it.
     */
    public static TikTokGoodsFragment newInstance(int pos, List<CategoryModel> categories) {
        TikTokGoodsFragment fragment = new TikTokGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putSerializable("cats", (Serializable) categories);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // When "cats" is absent, getInt("pos") yields 0 and catId falls back to the "catId"
            // argument, or -1 if none was stored; with no arguments at all catId stays -1.
            categories = (List<CategoryModel>) getArguments().getSerializable("cats");
            tabPos = getArguments().getInt("pos");
            if (categories == null) {
                categories = new ArrayList<>();
                catId = getArguments().getLong("catId", -1);
            } else {
                catId = categories.get(tabPos).getCatId();
            }
        }
        Log.d("TikTokGoodsFragment", "catId is " + catId);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(smartRefreshLayout -> {
            refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getTiktokGoodsList(true);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new TiktokGoodsAdapter(getActivity());
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        // Both spinners are stopped because either refresh or load-more may have started the
        // request; the null check covers a callback that arrives after unbind has set
        // smartRefreshLayout to null.
        getViewModel().setFinishListener(() -> {
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        });
        refresh();
        // Only messages whose catId equals this fragment's catId have any effect; with dataChanged
        // false only the scroll position is applied, and the list and cursor are kept.
        LiveBus.subscribeForMulti(51, this, TIktokMsg.class, tiKtokMsg -> {
            if (tiKtokMsg == null) return;
            Log.d("TikTokGoodsFragment", "收到消息 ：" + new Gson().toJson(tiKtokMsg));
            if (tiKtokMsg.getCatId() == catId) {
                if (tiKtokMsg.isDataChanged()) {
                    // A null list in the message becomes an empty one, so the adapter is cleared
                    // rather than handed null.
                    adapter.setDataList(tiKtokMsg.getDatas() == null ? new ArrayList<>() : tiKtokMsg.getDatas());
                    getViewModel().setMinId(tiKtokMsg.getMinId());
                }
                recyclerView.scrollToPosition(tiKtokMsg.getCurPosition());
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_tiktok_goods_list;
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Clearing minId makes the next request start from the beginning. Keeping the old cursor
        // would skip items. The old cursor is put back once the request is sent, so a failed
        // refresh leaves load-more where it was.
        page = 1;
        Integer previousMinId = getViewModel().getMinId();
        getViewModel().setMinId(null);
        getTiktokGoodsList(false);
        getViewModel().setMinId(previousMinId);
    }

    /**
     * 获取推客商品列表
     */
    private void getTiktokGoodsList(boolean isLoadMore) {
        // The cursor is read when the call is built, which lets refresh restore the old minId
        // right afterwards. Example: load-more with minId 20 sends catId, 20 and size 10, and a
        // successful reply replaces minId with the one it returns.
        RequestServer.getNewServer().getTiktokList(catId, getViewModel().getMinId(), 10)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<TiktokListItem>>() {
                    @Override
                    public void onSuccess(CommonListEntry<TiktokListItem> entry) {
                        page++;
                        getViewModel().setMinId(entry.getMinId());
                        setData(entry.getEntry(), isLoadMore);
                        // A load-more that returns nothing keeps the earlier items, so the no-data
                        // text appears only when the merged list is empty.
                        if (adapter.getData().size() == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                        }
                        // A false hasNext tells the layout there is no more data, which stops
                        // further load-more.
                        if (!entry.isHasNext()) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    }
                });
    }

    private void setData(List<TiktokListItem> data, boolean isLoadMore) {
        if (isLoadMore) {
            adapter.appendList(data);
        } else {
            adapter.setDataList(data);
        }
    }

    @Override
    public void onClick(View v, int pos) {
        // Passes the adapter's current list and the live cursor so the video screen can go on
        // paging from the same point; the casts need both lists to be Serializable at runtime, and
        // true makes the activity build its category switcher from these categories.
        TiktokGoodsVideoActivity.start(
                getContext(),
                true,
                pos,
                catId,
                (Serializable) adapter.getData(),
                getViewModel().getMinId(),
                tabPos,
                (Serializable) categories);
    }
}
