/*
 * Searches materials using the text in etInput, interpreted by the condition label as a nickname,
 * an item id or a keyword, and filtered by the selected tab's type. A tab change, a new condition
 * or the keyboard search action calls refresh, which bumps a generation counter and restarts at
 * page 1. Load-more advances the page. Each request captures its page and generation: page 1
 * replaces the list, later pages append, and responses from a replaced search are dropped.
 */
package com.aldenix.zmjx.find.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.androidkun.xtablayout.XTabLayout;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.find.ui.material.MaterialAdapter;
import com.aldenix.zmjx.find.viewmodel.MaterialViewModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.utils.SoftKeyboardUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Service(path = "/app/materialSearch")
public class MaterialSearchActivity extends ZMActivity<MaterialViewModel> implements IService {

    TextView tvCondition;
    EditText etInput;
    XTabLayout tabLayout;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * TAB and TAB_TYPE are parallel; tab i shows TAB[i] and carries TAB_TYPE[i] as its tag, which
     * is read back on selection.
     */
    private final String[] TAB = new String[]{"爆款素材", "宣传素材", "我的关注"};
    private final int[] TAB_TYPE = new int[]{1, 2, 0};
    private int page = 1;
    /**
     * Starts as the first tab's type. Tabs are added before the listener is attached, so no
     * request runs until the user acts.
     */
    private int type = TAB_TYPE[0];
    /**
     * After each request setup exactly one of nickname, itemId and keyword is non-null.
     */
    private String nickname;
    private String itemId;
    private String keyword;

    private SelectKeywordPopWindow selectKeywordPopWindow;

    @Override
    public int initLayoutId() {
        return R.layout.activity_material_search;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_condition:
                // The popup is built once and reused on later taps.
                if (selectKeywordPopWindow == null) {
                    selectKeywordPopWindow = new SelectKeywordPopWindow(this);
                    selectKeywordPopWindow.setOnActionClickListener(keyword -> {
                        // Picking the label already shown does nothing; a different label replaces
                        // it and restarts the search.
                        if (keyword.equals(String.valueOf(tvCondition.getText()))) {
                            return;
                        }
                        tvCondition.setText(keyword);
                        refresh();
                    });
                }
                if (selectKeywordPopWindow.isShowing()) {
                    selectKeywordPopWindow.dismiss();
                } else {
                    selectKeywordPopWindow.showAsDropDown(v, -80, 20);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);


        // 初始化Tab
        for (int i = 0; i < TAB.length; i++) {
            tabLayout.addTab(tabLayout
                    .newTab()
                    .setText(TAB[i])
                    .setTag(TAB_TYPE[i]));
        }
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tag holds an Integer from TAB_TYPE, unboxed here.
                type = (int) tab.getTag();
                refresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        // 点击搜索
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftKeyboardUtil.hideSoftInput(this, v);
                refresh();
                // Returning true consumes the search action; other editor actions fall through.
                return true;
            }
            return false;
        });

        // refresh
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; onError steps it back if the request fails.
            page++;
            getSearchedMaterial();
        });

        // RecyclerView
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        // Holds materialAdapter and, after an empty first page, noDataAdapter behind it.
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setDividerHeight(ResourceUtils.getSize(R.dimen.qb_px_15));
        materialAdapter = new MaterialAdapter(this, R.layout.item_material, getViewModel(), getSupportFragmentManager(), layoutHelper);
        delegateAdapter.addAdapter(materialAdapter);

        // Added to delegateAdapter only when a first page comes back empty.
        noDataAdapter = new NoDataAdapter(this, true);

        getViewModel().setFinishListener(this::finishRefreshLayoutAction);
    }

    private DelegateAdapter delegateAdapter;
    private NoDataAdapter noDataAdapter;
    private MaterialAdapter materialAdapter;

    /**
     * Bumped by every refresh; a response whose captured value differs belongs to a replaced
     * search.
     */
    private int searchGeneration;

    private void refresh() {
        // Incremented before the new request, so responses of any earlier request fail the check.
        searchGeneration++;
        page = 1;
        getSearchedMaterial();
    }

    // 搜索素材,按搜索条件区分用户昵称、商品ID或关键字
    private void getSearchedMaterial() {
        final String input = String.valueOf(etInput.getText());
        // Empty input only stops the spinners; no request is sent and the list keeps its content.
        if (TextUtils.isEmpty(input)) {
            finishRefreshLayoutAction();
            return;
        }
        // Any label other than the nickname and item-id labels sends the input as a keyword.
        String condition = String.valueOf(tvCondition.getText());
        if ("用户昵称".equals(condition)) {
            nickname = input;
            itemId = null;
            keyword = null;
        } else if ("商品ID".equals(condition)) {
            nickname = null;
            itemId = input;
            keyword = null;
        } else {
            nickname = null;
            itemId = null;
            keyword = input;
        }
        // Captured because page and searchGeneration can change before the callback. Example: page
        // 2 is pending, the user refreshes (generation 1→2, page 1), and the late page-2 response
        // is dropped.
        final int requestPage = page;
        final int requestGeneration = searchGeneration;
        RequestHelper.obtain(NewApi.class)
                .getSearchedMaterials(nickname, itemId, keyword, type, page, 20)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<MaterialItemModelNew>>() {
                    @Override
                    public void onSuccess(CommonListEntry<MaterialItemModelNew> response) {
                        // A response from a search that has since been replaced is dropped.
                        if (requestGeneration != searchGeneration) {
                            return;
                        }

                        List<MaterialItemModelNew> dataList = response.getEntry();
                        if (requestPage == 1) {
                            // Removed first so that repeated empty results never add the
                            // empty-state adapter twice.
                            delegateAdapter.removeAdapter(noDataAdapter);
                            if (dataList.size() == 0) {
                                delegateAdapter.addAdapter(noDataAdapter);
                            }
                            materialAdapter.setDataList(dataList);
                        } else {
                            materialAdapter.appendList(dataList);
                        }
                        // A false hasNext stops further load-more.
                        refreshLayout.setNoMoreData(!response.isHasNext());
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // A failed load-more asks for the same page again next time.
                        if (requestGeneration == searchGeneration && page > 1) {
                            page--;
                        }
                        super.onError(e, message);
                    }
                });

    }

    private void finishRefreshLayoutAction() {
        // The null check lets this run before refreshLayout has been bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the popup before destroy keeps its window from outliving the activity.
        if (selectKeywordPopWindow != null) {
            selectKeywordPopWindow.dismiss();
            selectKeywordPopWindow = null;
        }
        super.onDestroy();
    }

}
