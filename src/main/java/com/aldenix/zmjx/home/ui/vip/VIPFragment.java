/*
 * Builds the VIP page as a vertical stack of section adapters inside one DelegateAdapter, filled
 * by a chain of requests in which each callback starts the next. Upgrade info adds the head
 * section, then come the task list, banner ads, goods categories and the first goods page.
 * Sections therefore appear in chain order, and a failed task or ad request still passes control
 * on. A pull to refresh, bus event 43, an upgrade or a renewal restarts the chain at
 * getUpgradeInfo, which first clears every section. The fields page, catId, hasTab and vipLevel
 * are shared between the goods callbacks and the load-more listener.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.aldenix.util.LiveBus;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.find.model.VIPGoodsCategory;
import com.aldenix.zmjx.home.entry.AdvertstEntry;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.model.InviterRequest;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.home.model.VipRenewInfo;
import com.aldenix.zmjx.home.model.VipUpgradeInfo;
import com.aldenix.zmjx.home.model.VipUpgradeInfoGet;
import com.aldenix.zmjx.home.model.VipUserTask;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.widget.EmptyHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class VIPFragment extends BaseFragment<CommonViewModel> implements VipStrategy.DialogListener {
    /**
     * Section view types run from 2 to 7 (7 - 5 = 2 up to 7). The banner and goods adapters report
     * 6 and 5, so different sections never share view holders.
     */
    static final int VIP_ITEM_TYPE_TASK_HEAD = 7 - 5;
    static final int VIP_ITEM_TYPE_TASK = 7 - 4;
    static final int VIP_ITEM_TYPE_GOODS_HEAD = 7 - 3;
    static final int VIP_ITEM_TYPE_GOODS = 7 - 2;
    static final int VIP_ITEM_TYPE_BANNER = 7 - 1;
    static final int VIP_ITEM_TYPE_HEAD = 7;
    @BindView(R.id.jd_count)
    TextView gbCount;
    @BindView(R.id.jd_count_layout)
    View gblayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * This is the next goods page to request. Refresh, reload and category change reset it to 1,
     * and it advances only after a response reports more data.
     */
    private int page = 1;
    private VIPHeadAdapter headAdapter;
    private VIPTaskHeadAdapter taskHeadAdapter;
    private VIPUserTaskAdapter userTaskAdapter;
    private VIPBannerAdapter bannerAdapter;
    private VIPGoodsHeadAdapter goodsHeadAdapter;
    private VIPGoodsAdapter goodsAdapter;
    /**
     * Holds the category id of the selected goods tab, set from the first category or from a tab
     * selection.
     */
    private String catId;
    /**
     * Holds the member level from the last upgrade-info response and is handed to the goods
     * adapter when that adapter is created. It starts at 4, the level at which goods hide the
     * commission label.
     */
    private int vipLevel = 4;
    /**
     * Becomes true once a category list has arrived and false after the category request fails.
     * Load-more fetches goods only while it is true.
     */
    private boolean hasTab;

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        VIPFragment fragment = new VIPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar is styled only when the page turns visible and the fragment is attached,
        // because the StatusBarUtil calls need an activity.
        if (isVisibleToUser && getActivity() != null) {
            StatusBarUtil.transparencyBar(getActivity(), Color.parseColor("#00ffffff"));
            StatusBarUtil.setSystemBarTheme(getActivity(), true);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initGoBuy();
        // reload when bus event 43 is posted
        LiveBus.subscribeForMulti(43, this, Void.class, (Void aVoid) -> {
            // Paging restarts from the first page because the reload rebuilds the goods section.
            page = 1;
            getUpgradeInfo();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The layout manager and delegate adapter must be in place before getUpgradeInfo runs,
        // because its callbacks add sections to delegateAdapter.
        layoutManager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // A pull to refresh restarts the whole request chain from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getUpgradeInfo();
        });
        refreshLayout.setRefreshHeader(new EmptyHeader(getActivity()));
        // Load-more pages goods only once the goods section exists and categories have loaded.
        // While there is no goods section yet, the indicator is closed at once.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (goodsAdapter != null) {
                if (hasTab) {
                    appQueryItemPage();
                }
            } else {
                layout.finishLoadMore();
            }
        });
        gblayout.setOnClickListener(v -> {
            NewPageUtil.pushPage(getContext(),
                    "zhimajx://beanCenter?needLogin=1&missionsTab=%d&toPosition=%d");
        });
        getUpgradeInfo();
    }

    void getUpgradeInfo() {
        // When the user is logged out, no request is made. The refresh indicator is closed so it
        // does not keep spinning, and the page stays as it was.
        if (!LoginHelper.hasLogin()) {
            refreshLayout.finishRefresh();
            return;
        }
        RequestServer.getNewServer().getUpgradeInfo()
                     .callback(getViewModel(), new SimpleCallback<CommonEntry<VipUpgradeInfoGet>>() {
                         @Override
                         public void onSuccess(
                                 CommonEntry<VipUpgradeInfoGet> advertstEntryCommonEntry) {
                             // The recycled pool is emptied before the sections are dropped, so no
                             // view holder cached for the old set of adapters is handed to the new
                             // ones.
                             recyclerView.getRecycledViewPool().clear();
                             delegateAdapter.clear();
                             // Nulling both goods adapters makes the later category and goods
                             // callbacks create and add fresh ones. The new goods adapter then
                             // picks up the updated vipLevel.
                             goodsHeadAdapter = null;
                             goodsAdapter = null;
                             VipUpgradeInfoGet model = advertstEntryCommonEntry.getEntry();
                             gbCount.setText(String.valueOf(model.getJingBeanNum()));
                             vipLevel = model.getLevel();
                             // The head adapter is kept across reloads and only given new data,
                             // and it always becomes the first section.
                             if (headAdapter == null) {
                                 headAdapter = new VIPHeadAdapter(VIPFragment.this, model);
                             } else {
                                 headAdapter.setData(model);
                             }
                             delegateAdapter.addAdapter(headAdapter);
                             delegateAdapter.notifyDataSetChanged();
                             refreshLayout.finishRefresh();
                             // The refresh indicator is closed before the chain continues, so the
                             // remaining sections load without it.
                             getUserTaskList();//获取任务列表

                         }

                         @Override
                         public void onError(Throwable e) {
                             // A failure still rebuilds the page from scratch and continues the
                             // chain, so tasks, banners and goods load even when upgrade info is
                             // unavailable.
                             recyclerView.getRecycledViewPool().clear();
                             delegateAdapter.clear();
                             goodsHeadAdapter = null;
                             goodsAdapter = null;
                             // The head section already shown stays first.
                             if (headAdapter != null) {
                                 delegateAdapter.addAdapter(headAdapter);
                             }
                             delegateAdapter.notifyDataSetChanged();
                             refreshLayout.finishRefresh();
                             getUserTaskList();//获取任务列表
                             e.printStackTrace();
                         }
                     });
    }

    public void getAdverstList(String position) {
        RequestServer.getNewServer().getAdverstPositionsByPosition(position)
                     .callback(getViewModel(), new SimpleCallback<AdvertstEntry>() {
                         @Override
                         public void onSuccess(AdvertstEntry advertstEntry) {
                             // Only entries styled Banner become a carousel row, and other styles
                             // are skipped. Each match is added after the task sections already in
                             // place.
                             for (AdvertstModel model : advertstEntry.getEntry()) {
                                 if ("Banner".equals(model.getStyle())) {
                                     if (bannerAdapter == null) {
                                         bannerAdapter = new VIPBannerAdapter(getContext(), model);
                                     } else {
                                         bannerAdapter.setData(model);
                                     }
                                     delegateAdapter.addAdapter(bannerAdapter);
                                 }
                             }
                             // Categories load next whether or not the ad request succeeded.
                             appGetCategoryList();//获取商品分类
                         }

                         @Override
                         public void onError(Throwable e, String errorDetail) {
                             super.onError(e, errorDetail);
                             appGetCategoryList();//获取商品分类
                         }
                     });
    }


    void getUserTaskList() {
        RequestServer.getNewServer().getUserTaskList()
                     .callback(getViewModel(), new SimpleCallback<CommonEntry<List<VipUserTask>>>() {
                         @Override
                         public void onSuccess(
                                 CommonEntry<List<VipUserTask>> listCommonEntry) {
                             // The task header is built once with a fixed link and added again on
                             // every reload, right after the head section.
                             if (taskHeadAdapter == null)
                                 taskHeadAdapter = new VIPTaskHeadAdapter(getContext(),
                                         "zhimajx://beanCenter?needLogin=1&missionsTab=%d&toPosition=%d");
                             delegateAdapter.addAdapter(taskHeadAdapter);

                             List<VipUserTask> tasks;
                             // At most three tasks are shown. A list of 5 becomes subList(0, 3),
                             // items 0 to 2, while a null list or one of 3 or fewer passes through
                             // unchanged.
                             if (listCommonEntry.getEntry() != null && listCommonEntry.getEntry()
                                                                                      .size() > 3)
                                 tasks = listCommonEntry.getEntry().subList(0, 3);
                             else tasks = listCommonEntry.getEntry();
                             if (userTaskAdapter == null) {
                                 userTaskAdapter = new VIPUserTaskAdapter(getContext(), tasks);
                             } else {
                                 userTaskAdapter.setList(tasks);
                             }
                             delegateAdapter.addAdapter(userTaskAdapter);

                             // The ad request follows on both success and failure, so a task error
                             // does not stop the chain.
                             getAdverstList("100");
                         }

                         @Override
                         public void onError(Throwable e, String errorDetail) {
                             super.onError(e, errorDetail);
                             getAdverstList("100");
                         }
                     });
    }

    private void appGetCategoryList() {
        RequestServer.getNewServer().appGetCategoryList()
                     .callback(getViewModel(),
                             new SimpleCallback<CommonListEntry<VIPGoodsCategory>>() {
                                 @Override
                                 public void onSuccess(CommonListEntry<VIPGoodsCategory> response) {
                                     // The goods header is added only when it is missing. Since
                                     // getUpgradeInfo nulls it, this happens once per reload.
                                     if (goodsHeadAdapter == null) {
                                         goodsHeadAdapter = new VIPGoodsHeadAdapter(getContext());
                                         delegateAdapter.addAdapter(goodsHeadAdapter);
                                     }
                                     List<VIPGoodsCategory> listCommonEntry = response.getEntry();
                                     // Without a category list the chain stops here, so no
                                     // category row is added and no goods request is made.
                                     if (listCommonEntry == null) return;
                                     hasTab = true;
                                     // A new category row is built on every response and placed
                                     // below the goods header.
                                     VIPGoodsCategoryAdapter categoryAdapter =
                                             new VIPGoodsCategoryAdapter(getContext(), listCommonEntry);
                                     // Choosing a tab loads that category's goods starting again
                                     // from page 1.
                                     categoryAdapter.setSelectedListener((category, position) -> {
                                         page = 1;
                                         catId = category.getCatId();
                                         appQueryItemPage();
                                     });
                                     delegateAdapter.addAdapter(categoryAdapter);
                                     // The first category is selected by default and its first
                                     // page is loaded. An empty list adds an empty tab row and
                                     // loads no goods.
                                     if (listCommonEntry.size() > 0) {
                                         catId = listCommonEntry.get(0).getCatId();
                                         appQueryItemPage();
                                     }
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     // Without categories, the load-more listener stops fetching
                                     // goods.
                                     hasTab = false;

                                 }
                             });
    }

    private void appQueryItemPage() {
        // Each call asks for 20 goods at the current page number.
        RequestServer.getNewServer()
                     .appQueryItemPage(5, page, 20)
                     .callback(getViewModel(),
                             new SimpleCallback<CommonEntry<List<VipItemPage>>>() {
                                 @Override
                                 public void onSuccess(
                                         CommonEntry<List<VipItemPage>> listCommonEntry) {
                                     // The first response creates the goods section and adds it at
                                     // the end of the stack. Later responses replace its items on
                                     // page 1 (refresh or tab change) or append them otherwise.
                                     // For example, page 1 with hasNext sets page to 2, and the
                                     // next load-more appends page 2's items.
                                     if (goodsAdapter == null) {
                                         goodsAdapter = new VIPGoodsAdapter(getContext(),
                                                 listCommonEntry.getEntry(), vipLevel);
                                         delegateAdapter.addAdapter(goodsAdapter);
                                     } else if (page == 1) {
                                         goodsAdapter.setList(listCommonEntry.getEntry());
                                     } else {
                                         goodsAdapter.appendDatas(listCommonEntry.getEntry());
                                     }
                                     // Both indicators close with no delay, since this call may
                                     // come from either a refresh or a load-more.
                                     refreshLayout.finishRefresh(0);
                                     refreshLayout.finishLoadMore(0);
                                     if (listCommonEntry.isHasNext()) {
                                         page++;
                                     }else{
                                         // When the server reports no further pages, the footer is
                                         // put into its no-more-data state, which ends paging.
                                         refreshLayout.setNoMoreData(true);
                                     }
                                 }

                                 @Override
                                 public void onError(Throwable e, String errorDetail) {
                                     super.onError(e, errorDetail);
                                     // The indicators are closed on failure too, and page is left
                                     // unchanged, so the next load-more asks for the same page
                                     // again.
                                     refreshLayout.finishRefresh();
                                     refreshLayout.finishLoadMore();
                                     e.printStackTrace();
                                 }
                             });
    }

    @Override
    public int initLayoutId() {
        return R.layout.vip_page;
    }

    @Override
    public void onUpgrade() {
        // On success the page reloads and an invite-code dialog opens. The request carrying the
        // server's token is captured so that the code entered later can be added to it.
        RequestServer.getNewServer().upgrade()
                     .callback(getViewModel(), new SimpleCallback<CommonEntry<VipUpgradeInfo>>() {
                         @Override
                         public void onSuccess(CommonEntry<VipUpgradeInfo> advertstModelCommonEntry) {
                             ToastUtil.show(getActivity(), "恭喜您! 晋升成功~");
                             VipUpgradeInfo upgradeInfo = advertstModelCommonEntry.getEntry();
                             final InviterRequest request = new InviterRequest();
                             request.setInviterCodeToken(upgradeInfo.getInviterCodeToken());
                             getUpgradeInfo();
                             VIPInviteCodeDialog dialog = new VIPInviteCodeDialog();
                             dialog.show(getContext(), getChildFragmentManager(), upgradeInfo,
                                     inviterCode -> {
                                         // The entered code completes the request, which is sent
                                         // before the dialog closes.
                                         request.setInviterCode(inviterCode);
                                         onUpgradeInviterCode(request);
                                         dialog.dismiss();
                                     });
                         }

                         @Override
                         public void onError(Throwable e, String errorDetail) {
                             ToastUtil.show(getContext(), "晋升失败");
                             e.printStackTrace();

                         }
                     });
    }

    @Override
    public void onRenew() {
        // On success the server's message is shown and the page reloads, so the head section
        // reflects the renewal.
        RequestServer.getNewServer()
                     .renew()
                     .callback(getViewModel(),
                             new SimpleCallback<CommonEntry<VipRenewInfo>>() {
                                 @Override
                                 public void onSuccess(
                                         CommonEntry<VipRenewInfo> vipRenewInfoCommonEntry) {
                                     ToastUtil.show(getActivity(),
                                             vipRenewInfoCommonEntry.getMessage());
                                     getUpgradeInfo();
                                 }

                                 @Override
                                 public void onError(Throwable e, String errorDetail) {
                                     ToastUtil.show(getContext(), "续费失败");
                                 }
                             });
    }

    @Override
    public void gotoGift() {
        // Scrolls so that the item just above the first goods item sits at the top. getOffset
        // gives the goods section's first position in the combined list, so if goods start at
        // position 8, position 7 is scrolled up. Nothing happens before both goods sections exist
        // or when the offset is 0.
        if (goodsAdapter != null && goodsHeadAdapter != null) {
            int offset = goodsAdapter.getOffset();
            if (offset > 0) {
                layoutManager.scrollToPositionWithOffset(offset - 1, 0);
            }
        }
    }

    public void gotoTop() {
        // Returns to the very top, but only once both goods sections exist.
        if (goodsAdapter != null && goodsHeadAdapter != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    private void onUpgradeInviterCode(InviterRequest request) {
        // Sends the upgrade request together with the entered invite code and reports the outcome
        // by toast. The page is not reloaded here.
        RequestServer.getNewServer()
                     .upgradeInvite(request)
                     .callback(getViewModel(),
                             new SimpleCallback<BaseEntry>() {
                                 @Override
                                 public void onSuccess(BaseEntry baseEntry) {
                                     ToastUtil.show(getContext(), "恭喜, 邀请码晋升成功!");
                                 }

                                 @Override
                                 public void onError(Throwable e, String errorDetail) {
                                     ToastUtil.show(getContext(), "邀请码晋升失败");
                                 }
                             });
    }

    private void initGoBuy() {
        // bus event 35: 0 scrolls to top, 1 scrolls to the goods list
        LiveBus.subscribe(35, this, object -> {
            // Non-Integer payloads and values other than 0 or 1 are ignored.
            if (object instanceof Integer) {
                int type = ((Integer) object).intValue();
                if (type == 0) gotoTop();
                else if (type == 1) gotoGift();
            }
        });
    }
}
