/*
 * Searches super-rebate goods by keyword within one platform chosen from a row of tabs, and shows
 * results in a paged two-column grid with a no-data row for an empty first page. The starting
 * platform and keyword come from intent extras. Tab selection, the search key, the search button
 * and load-more all feed the same platform and page state into getSuperRebateGoods. Nothing is
 * requested while the keyword is empty, and pull-to-refresh is enabled only after a first page
 * returns results.
 */
package com.aldenix.zmjx.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.ui.home.model.SuperRebateGoodsModel;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.utils.SoftKeyboardUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Service(path = "/app/superRebateSearch")
public class SuperRebateSearchActivity extends ZMActivity<CommonViewModel> implements IService {

    EditText etInput;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    XTabLayout tabLayout;

    /**
     * Platform codes are paired by index with the tab labels; getTabIndex maps a code back to its
     * tab and must stay in step with this array.
     */
    private int[] tabTags = new int[]{1, 2, 3, 5};
    private String[] tabStrings = new String[]{"淘宝", "京东", "拼多多", "苏宁"};
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    private DelegateAdapter delegateAdapter;
    private SuperRebateGoodsAdapter goodsAdapter;
    private SuperRebateNoDataAdapter noDataAdapter;

    private int platform = 1;
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);
        StatusBarUtil.StatusBarLightMode(this);
        // Defaults to platform 1 when the intent carries no platform extra.
        platform = getIntent().getIntExtra("platform", 1);
        etInput.setText(getIntent().getStringExtra("keyword"));
        for (int i = 0; i < tabStrings.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabStrings[i]).setTag(tabTags[i]));
        }
        // Registered after the tabs are added, so adding them does not start a search.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                platform = (int) tab.getTag();
                refresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Selects the tab for the incoming platform; codes not in tabTags fall back to the first
        // tab through getTabIndex.
        Objects.requireNonNull(tabLayout.getTabAt(getTabIndex(platform))).select();
        // Pull-to-refresh stays off until a search returns results, while load-more is available
        // from the start.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            getSuperRebateGoods();
        });
        // The keyboard search action is consumed and starts a new search from page 1; other
        // actions return false and get the default handling.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftKeyboardUtil.hideSoftInput(this, v);
                refresh();
                return true;
            }
            return false;
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Same offset rule as the main page: the positions at adapter count minus two and
                // minus one get no bottom gap.
                int groupHeaderPosition = delegateAdapter.getAdaptersCount() - 2;
                if (!(itemPosition == groupHeaderPosition || itemPosition == groupHeaderPosition + 1)) {
                    outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_19);
                }
            }
        });
        goodsAdapter = new SuperRebateGoodsAdapter(this, new ArrayList<>());
        delegateAdapter.addAdapter(goodsAdapter);
        noDataAdapter = new SuperRebateNoDataAdapter(this);
        getViewModel().setFinishListener(() -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
        refresh();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_super_rebate_search;
    }

    /**
     * Back closes the screen; the search button hides the keyboard and restarts from page 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                SoftKeyboardUtil.hideSoftInput(this, view);
                refresh();
                break;
        }
    }

    private void refresh() {
        page = 1;
        getSuperRebateGoods();
    }

    private void getSuperRebateGoods() {
        // With an empty keyword nothing is sent: a load-more page bump is undone and both spinners
        // are stopped. Example: load-more moves page from 1 to 2, then this branch sets it back to
        // 1.
        if (TextUtils.isEmpty(String.valueOf(etInput.getText()))) {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // Requests 10 items per page for the current keyword, platform and page.
        RequestHelper.obtain(NewApi.class)
                .getSuperRebateList3(String.valueOf(etInput.getText()), platform, page, 10)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<SuperRebateGoodsModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<SuperRebateGoodsModel> entry) {
                        List<SuperRebateGoodsModel> models = entry.getEntry();
                        if (models == null) {
                            models = new ArrayList<>();
                        }
                        if (page == 1) {
                            // Pull-to-refresh is enabled only when the first page has results, so
                            // an empty search cannot be pulled to refresh.
                            refreshLayout.setEnableRefresh(models.size() > 0);
                            delegateAdapter.removeAdapter(noDataAdapter);
                            if (models.size() == 0) {
                                delegateAdapter.addAdapter(noDataAdapter);
                            }
                            goodsAdapter.setDataList(models);
                        } else {
                            goodsAdapter.appendList(models);
                        }
                        // The no-more flag follows each reply's has-next value, so it is cleared
                        // again whenever a later reply reports more.
                        refreshLayout.setNoMoreData(!entry.isHasNext());
                    }
                });
    }

    /**
     * Maps a platform code to its tab index; for example, 5 gives 3, the fourth tab, and any
     * unknown code gives 0.
     */
    private int getTabIndex(int platform) {
        switch (platform) {
            case 1:
            default:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 5:
                return 3;
        }
    }
}
