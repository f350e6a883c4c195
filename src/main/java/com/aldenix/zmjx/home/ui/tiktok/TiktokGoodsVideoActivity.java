/*
 * Plays a category's goods as a video feed, paging through the server list ten items at a time
 * with a minId cursor kept in the TikTokViewModel. onCreate takes the starting list, position,
 * category and cursor from the intent; the category switcher is built from the intent's categories
 * when started from the list, or from a category request otherwise, and picking a category
 * refreshes the feed. Item callbacks from TiktokGoodsVideoAdapter toggle and query favorites and
 * load scrolling viewer subtitles. onDestroy releases playback and, when the position, tab or data
 * changed, publishes a TIktokMsg on LiveBus channel 52.
 */
package com.aldenix.zmjx.home.ui.tiktok;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.ui.CategoryListPopWindow;
import com.aldenix.zmjx.home.ui.tiktok.adapter.AutoScrollAdapter;
import com.aldenix.zmjx.home.ui.tiktok.adapter.TiktokGoodsVideoAdapter;
import com.aldenix.zmjx.home.ui.tiktok.model.TIktokMsg;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.aldenix.zmjx.home.ui.tiktok.params.WishListParam;
import com.aldenix.zmjx.home.ui.tiktok.videoplay.VideoPlayRecyclerView;
import com.aldenix.zmjx.home.viewmodel.TikTokViewModel;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.widget.AutoScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides start(), the activity is registered under this service path; any launch without
 * IS_FROM_LIST makes onCreate fetch the categories itself.
 */
@Service(path = "/app/tiktok/video")
public class TiktokGoodsVideoActivity extends ZMActivity<TikTokViewModel> implements TiktokGoodsVideoAdapter.OnVideoActionListener, IService {
    /**
     * Intent extra keys shared by both start overloads and onCreate.
     */
    public static final String CLICK_POS = "click_pos";
    public static final String IS_FROM_LIST = "is_from_list";
    public static final String DATAS = "datas";
    public static final String CAT_ID = "catid";
    public static final String MIN_ID = "minid";
    public static final String TAB_POS = "pos";
    public static final String CATEGORIES = "categories";
    SmartRefreshLayout refreshLayout;
    VideoPlayRecyclerView recyclerView;
    LinearLayout llCategory;
    TextView tvCurCat;
    ImageView ivArrow;
    TextView tvNoData;

    /**
     * Set by any successful load; it makes onDestroy publish and include the full list.
     */
    private boolean dataChanged;
    /**
     * Set when a different category is picked in the popup.
     */
    private boolean tabChanged;
    private boolean isFromList;
    private int page = 1;
    private List<TiktokListItem> datas = new ArrayList<>();
    private List<CategoryModel> categories = new ArrayList<>();
    private int clickPosition; // 点击当前item的position
    private long catId;
    private TiktokGoodsVideoAdapter adapter;
    private CategoryListPopWindow popWindow;
    private int tabPosition;
    /**
     * Starting cursor from the intent; it is copied into the view model, which holds the live
     * value from then on.
     */
    private Integer minId;

    private boolean testHasToNo, testNoToHas;


    @Override
    public int initLayoutId() {
        return R.layout.activity_tiktok_goods_video;
    }

    /**
     * Short form without tab or categories: onCreate then reads tabPosition as 0 and categories as
     * null, so the switcher stays hidden even when isFromList is true.
     */
    public static void start(Context context, boolean isFromList, int clickPosition, long catId, Serializable data, Integer minId) {
        Intent intent = new Intent(context, TiktokGoodsVideoActivity.class);
        intent.putExtra(IS_FROM_LIST, isFromList);
        intent.putExtra(CLICK_POS, clickPosition);
        intent.putExtra(DATAS, data);
        intent.putExtra(CAT_ID, catId);
        // An Integer argument matches putExtra(String, Serializable) without unboxing, so a null
        // minId is stored and read back as null instead of failing.
        intent.putExtra(MIN_ID, minId);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean isFromList, int clickPosition, long catId, Serializable data, Integer minId, int tabPos, Serializable categories) {
        Intent intent = new Intent(context, TiktokGoodsVideoActivity.class);
        intent.putExtra(IS_FROM_LIST, isFromList);
        intent.putExtra(CLICK_POS, clickPosition);
        intent.putExtra(DATAS, data);
        intent.putExtra(CAT_ID, catId);
        intent.putExtra(MIN_ID, minId);
        intent.putExtra(TAB_POS, tabPos);
        intent.putExtra(CATEGORIES, categories);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);
        if (getIntent() != null) {
            isFromList = getIntent().getBooleanExtra(IS_FROM_LIST, false);
            clickPosition = getIntent().getIntExtra(CLICK_POS, 0);
            catId = getIntent().getLongExtra(CAT_ID, 0);
            // datas is null when no list extra was given, and it is handed to the adapter as it
            // stands.
            datas = (List<TiktokListItem>) getIntent().getSerializableExtra(DATAS);
            minId = (Integer) getIntent().getSerializableExtra(MIN_ID);
            tabPosition = getIntent().getIntExtra(TAB_POS, 0);
            categories = (List<CategoryModel>) getIntent().getSerializableExtra(CATEGORIES);
            // Seeding the view model lets the first load-more continue from the caller's cursor
            // instead of restarting.
            getViewModel().setMinId(minId);
        }
        Log.d("TiktokVideoActivity", "isfromList " + isFromList + " cliclPos " + clickPosition + " catId " + catId + " datas size " + ((datas == null) ? "null datas" : datas.size()) + " minId" + minId);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getTiktokGoodsList(true));
        // With a category list from the caller the switcher is built at once; otherwise it stays
        // hidden until the category request returns.
        if (isFromList) {
            initCategory(categories);
        } else {
            llCategory.setVisibility(View.GONE);
            viewModel.getCategory(new DefaultCallback<CategoryEntry>() {
                @Override
                public void onSuccess(CategoryEntry entry) {
                    initCategory(entry.getEntry());
                }
            });
        }
        adapter = new TiktokGoodsVideoAdapter(this, datas, this);
        recyclerView.setAdapter(adapter);
        // Opens on the tapped item; clickPosition is also the baseline onDestroy compares the
        // final position against.
        recyclerView.scrollToPosition(clickPosition);

    }

    /**
     * tabPosition must index into list, or get throws; a null or empty list hides the switcher.
     * Choosing the tab already shown does nothing, and any other choice updates catId and the
     * label, then refreshes with a cleared cursor.
     */
    private void initCategory(List<CategoryModel> list) {
        if (list != null && list.size() != 0) {
            llCategory.setVisibility(View.VISIBLE);
            tvCurCat.setText(list.get(tabPosition).getCatName());
            popWindow = new CategoryListPopWindow(TiktokGoodsVideoActivity.this, tabPosition);
            popWindow.setData(list);
            popWindow.setOnSelectListener(pos -> {
                if (tabPosition == pos) return;
                tabChanged = true;
                tabPosition = pos;
                catId = list.get(pos).getCatId();
                tvCurCat.setText(list.get(pos).getCatName());
                refresh();
            });
            // Dismissal by any route resets the arrow that show() switched to the collapse icon.
            popWindow.getPopupWindow().setOnDismissListener(() -> {
                ivArrow.setImageResource(R.drawable.ic_expand);
            });
        } else {
            llCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through the binding's debounced listeners; popWindow is null until categories are
     * loaded, so taps on the category bar do nothing before then.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_category:
                if (popWindow != null) {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        popWindow.show(view);
                        ivArrow.setImageResource(R.drawable.ic_collapse);
                    }
                }
                break;
        }
    }


    /**
     * 刷新
     */
    private void refresh() {
        // minId is nulled only while the request is built, because getTiktokGoodsList reads it at
        // call time. Example: with minId 40, the request goes out with null and minId is back to
        // 40 at once; a success then replaces it with the reply's cursor, while a failure leaves
        // 40 for load-more.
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
        RequestHelper.obtain(NewApi.class).getTiktokList(catId, getViewModel().getMinId(), 10)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<TiktokListItem>>() {
                    @Override
                    public void onSuccess(CommonListEntry<TiktokListItem> entry) {
                        page++;
                        // An empty load-more keeps earlier items, so the no-data text appears only
                        // when the whole list is empty; the cursor is updated after the data is
                        // applied.
                        setData(entry.getEntry(), isLoadMore);
                        if (adapter.getData().size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        getViewModel().setMinId(entry.getMinId());
                        // A false hasNext tells the layout to stop offering load-more.
                        if (!entry.isHasNext()) {
                            refreshLayout.setNoMoreData(true);
                        }

                    }


                    @Override
                    public void onError(Throwable t, String mErrorCode) {
                        super.onError(t, mErrorCode);
                        // On failure the spinners are stopped here, while on success setData stops
                        // them; minId is left alone, so a retry sends the same cursor.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    private void setData(List<TiktokListItem> data, boolean isLoadMore) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            adapter.addData(data);
        } else {
            // On refresh the adapter is set on the recycler view again, and
            // syncVideoWithDataChange gets the new list before setNewData replaces the adapter's
            // data; load-more only appends.
            refreshLayout.finishRefresh();
            recyclerView.setAdapter(adapter);
            adapter.syncVideoWithDataChange(data);
            adapter.setNewData(data);
        }
        // Marks that the feed now differs from what the caller passed in, so onDestroy sends the
        // whole list back.
        dataChanged = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            // Playback is paused and resumed together with the activity.
            adapter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // The adapter is released first but still read for its position and data afterwards;
            // super.onDestroy comes last, after the message is sent.
            adapter.release();

            // Publishes only when something differs from what the list screen handed over.
            // Example: opened at position 3 and scrolled to 5 with no load and no tab change, the
            // message carries position 5, dataChanged false and no list.
            if (clickPosition != adapter.getCurrentPosition() || tabChanged || dataChanged) {
                TIktokMsg msg = new TIktokMsg();
                msg.setTab(tabPosition);
                msg.setCatId(catId);
                msg.setCurPosition(adapter.getCurrentPosition());
                msg.setDataChanged(dataChanged);
                msg.setMinId(getViewModel().getMinId());
                if (dataChanged) {
                    msg.setDatas(adapter.getData());
                }
                LiveBus.publish(52, msg);
                Log.d("TiktokGoodsVideoAct", "current pos ："+msg.getCurPosition()+dataChanged+"-- "+adapter.getData().size());
            }

        }
        super.onDestroy();
    }


    /**
     * 收藏/取消收藏
     */
    @Override
    public void onClickFavorite(View v, TiktokListItem data) {
        // 为防止快速重复请求，在回调中才开启有效性
        v.setEnabled(false);
        final WishListParam param = new WishListParam();
        param.setItemId(data.getItemId());
        param.setPlatform(data.getPlatForm());
        // The view's selected state stands for the favorite flag: it flips at once and is reverted
        // in onError, while data.setIsCollection changes only after the server confirms. Both
        // callbacks re-enable the view, so it stays disabled while a request is pending.
        if (v.isSelected()) {
            v.setSelected(false);
            RequestHelper.obtain(NewApi.class)
                    .removeFromWishList("application/json", param)
                    .callback(getViewModel(), new ObservableCall.Callback<BaseEntry>() {
                        @Override
                        public void onSuccess(BaseEntry entity) {
                            v.setEnabled(true);
                            data.setIsCollection(false);
                            Log.d("onClickFavorite", "取消收藏成功");

                        }

                        @Override
                        public void onError(Throwable t, String mErrorCode) {
                            v.setEnabled(true);
                            // 恢复到之前状态
                            v.setSelected(true);
                            t.printStackTrace();
                        }
                    });
        } else {
            v.setSelected(true);
            RequestHelper.obtain(NewApi.class)
                    .addToWishList("application/json", param)
                    .callback(getViewModel(), new ObservableCall.Callback<BaseEntry>() {
                        @Override
                        public void onSuccess(BaseEntry entity) {
                            v.setEnabled(true);
                            data.setIsCollection(true);
                            Log.d("onClickFavorite", "收藏成功");
                        }

                        @Override
                        public void onError(Throwable t, String mErrorCode) {
                            v.setEnabled(true);
                            // 恢复到之前状态
                            v.setSelected(false);
                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 查询收藏状态
     */
    @Override
    public void onQueryCollect(View v, TiktokListItem data) {
        RequestHelper.obtain(NewApi.class)
                .queryCollect(data.getItemId(), data.getPlatForm())
                .callback(getViewModel(), new DefaultCallback<CommonEntry<Boolean>>() {
                    @Override
                    public void onSuccess(CommonEntry<Boolean> entry) {
                        data.setIsCollection(entry.getEntry());
                        // A null entry leaves the view unselected, while the item's flag is given
                        // the raw value.
                        v.setSelected(entry.getEntry() == null ? false : entry.getEntry());
                    }
                });
    }

    @Override
    public void onQuerySubtitle(AutoScrollRecyclerView v, TiktokListItem data) {
        RequestHelper.obtain(NewApi.class).getVirtualUsers()
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<AutoScrollAdapter.Viewer>>() {
                    @Override
                    public void onSuccess(CommonListEntry<AutoScrollAdapter.Viewer> entry) {
                        // Nothing is shown unless the reply has at least one viewer. Each call
                        // builds a new AutoScrollAdapter, which shadows the activity's adapter
                        // field in this block, and the viewers are also kept on the item.
                        if (entry != null && entry.getEntry() != null && entry.getEntry().size() > 0) {
                            data.setViewers(entry.getEntry());
                            // 开启滚动为字幕
                            AutoScrollAdapter adapter = new AutoScrollAdapter();
                            adapter.setNewData(entry.getEntry());
                            v.setAdapter(adapter);

                            v.start();//开始自动滚动
                        }
                    }

                });
    }

}
