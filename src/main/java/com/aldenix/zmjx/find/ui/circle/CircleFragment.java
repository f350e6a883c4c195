/*
 * Shows one paged feed of FindMultiModel posts in a RecyclerView inside a SmartRefreshLayout,
 * using CircleAdapter2. The tab, platform and item arguments, with the page number and a page size
 * of 20, form each getFindPage request; page 1 replaces the list and later pages append to it.
 * Pull-to-refresh, the two LiveBus events and the no-network tap restart at page 1. Load-more
 * raises page first and rolls it back on error. Scrolling toggles the back-to-top button and asks
 * the nearest FindFragment ancestor to slide in or out.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenix.util.LiveBus;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.find.model.FindMultiModel;
import com.aldenix.zmjx.find.ui.FindFragment;
import com.aldenix.zmjx.find.viewmodel.CircleViewModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragment<CircleViewModel> {
    /**
     * These four fields are set by CircleFragment_ViewBinding and nulled by its unbind, so they
     * stay package-visible.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    View topBtn;
    View noNetworkLl;
    /**
     * Kept so onDestroyView can remove the same listener that initData added.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private AnimatorSet animatorSet = new AnimatorSet();
    private ObjectAnimator animator1;
    private ObjectAnimator animator2;
    private ObjectAnimator animator3;

    private static final String ARGS_KEY_PLATFORM = "platform";
    private static final String ARGS_KEY_ITEM = "itemLabel";
    private static final String ARGS_KEY_TAB = "tab";

    private CircleAdapter2 circleAdapter;
    private List<FindMultiModel> contentItemModelList = new ArrayList<>();
    /**
     * The 1-based page number sent to the server; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Read again from the arguments on each request, and PLATFORM_UNKNOWN when the argument is
     * absent.
     */
    private int platform = PLATFORM_UNKNOWN;
    /**
     * Stays -1 until initData reads it; a missing argument then gives 0, the default of getInt.
     */
    private int tab = -1;

    /**
     * Platform codes; the one stored in the arguments is passed straight to the request.
     */
    static final int PLATFORM_UNKNOWN = 0;
    static final int PLATFORM_TB = 1;
    static final int PLATFORM_PDD = 2;
    static final int PLATFORM_JD = 3;

    /**
     * Sets only the platform, so tab and item read back as 0.
     */
    public static CircleFragment newInstance(int platform) {
        Bundle bundle = new Bundle();
        CircleFragment page = new CircleFragment();
        bundle.putInt(ARGS_KEY_PLATFORM, platform);
        page.setArguments(bundle);
        return page;
    }

    /**
     * Stores all three values that the feed request uses.
     */
    public static CircleFragment newInstance(int tab, int platform, int item) {
        Bundle bundle = new Bundle();
        CircleFragment page = new CircleFragment();
        bundle.putInt(ARGS_KEY_PLATFORM, platform);
        bundle.putInt(ARGS_KEY_ITEM, item);
        bundle.putInt(ARGS_KEY_TAB, tab);
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int initLayoutId() {
        return R.layout.circle_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle;
        if (getArguments() != null) {
            bundle = getArguments();
        } else {
            bundle = new Bundle();
        }
        // The tab must be read before the adapter is built, because the adapter keeps its own copy
        // for its padding rule.
        tab = bundle.getInt(ARGS_KEY_TAB);
        circleAdapter = new CircleAdapter2(getActivity(), getViewModel(), contentItemModelList, tab);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(circleAdapter);
        // The back-to-top button shows unless the first visible row is position 0. Going idle
        // calls slideIn and starting a drag calls slideOut; settling changes only the button.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (null == topBtn) {
                    return;
                }

                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    slideIn();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    slideOut();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // vibrate marks a user pull so that the next successful response gives one haptic tick.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            vibrate = true;
            refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and onError lowers it again, so a failed
                // load-more retries the same page next time.
                page++;
                getFindPage();
            }
        });

        // First load, with page still 1.
        getFindPage();

    }

    /**
     * Set only by pull-to-refresh and cleared by the first successful response that follows.
     */
    private boolean vibrate = false;

    private void refresh() {
        page = 1;
        getFindPage();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Either of the two bus events reloads the feed from page 1.
        LiveBus.subscribeForMulti(43, this, Void.class, aVoid -> {
            refresh();
        });
        LiveBus.subscribeForMulti(44, this, Void.class, aVoid -> {
            refresh();
        });
    }

    /**
     * Finds the FindFragment directly as the parent, one level above a HotTodayFragment parent, or
     * two levels above a TaobaoCircleFragment parent; any other nesting does nothing.
     */
    private void slideIn() {
        if (getParentFragment() instanceof FindFragment) {
            ((FindFragment) getParentFragment()).slideIn();
        } else if (getParentFragment() instanceof HotTodayFragment) {
            if (getParentFragment().getParentFragment() instanceof FindFragment) {
                ((FindFragment)getParentFragment().getParentFragment()).slideIn();
            }
        } else if (getParentFragment() instanceof TaobaoCircleFragment) {
            if (getParentFragment().getParentFragment() != null) {
                if (getParentFragment().getParentFragment().getParentFragment() instanceof FindFragment) {
                    ((FindFragment) getParentFragment().getParentFragment().getParentFragment()).slideIn();
                }
            }
        }
    }

    /**
     * Uses the same ancestor search as slideIn but calls slideOut.
     */
    private void slideOut() {
        if (getParentFragment() instanceof FindFragment) {
            (( FindFragment)getParentFragment()).slideOut();
        } else if (getParentFragment() instanceof HotTodayFragment) {
            if (getParentFragment().getParentFragment() instanceof FindFragment) {
                ((FindFragment)getParentFragment().getParentFragment()).slideOut();
            }
        } else if (getParentFragment() instanceof TaobaoCircleFragment) {
            if (getParentFragment().getParentFragment() != null) {
                if (getParentFragment().getParentFragment().getParentFragment() instanceof FindFragment) {
                    ((FindFragment) getParentFragment().getParentFragment().getParentFragment()).slideOut();
                }
            }
        }
    }

    private void getFindPage () {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // item and platform come fresh from the arguments on each call; a missing bundle gives 0
        // and PLATFORM_UNKNOWN.
        int item = bundle.getInt(ARGS_KEY_ITEM);
        platform = bundle.getInt(ARGS_KEY_PLATFORM, PLATFORM_UNKNOWN);

        RequestServer.getNewServer().getFindPage(tab, platform, item, page, 20).callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<FindMultiModel>>() {
            @Override
            public void onSuccess(CommonListEntry<FindMultiModel> entry) {
                List<FindMultiModel> list = entry.getEntry();
                // An empty first page leaves the old list in place; for example, a refresh that
                // returns 0 rows keeps what was already shown.
                if (page == 1 && list.size() > 0) {
                    contentItemModelList.clear();
                }
                contentItemModelList.addAll(list);
                // The same list instance is passed each time, and CircleAdapter2 was also built
                // with it.
                circleAdapter.setList(contentItemModelList);

                // Once the server reports no next page, the refresh layout stops offering
                // load-more.
                if (!entry.isHasNext()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                if (vibrate) {
                    vibrate = false;
                    VibrateHelper.refreshVibrate();
                }
                // Both finish calls run whichever action started the request, so the spinner stops
                // for refresh and load-more alike.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                ToastUtil.show(getContext(), errorMessage);
                // Rolls back the load-more increment; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener added in initData before the view goes away.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The binding calls this for both buttons. top_btn closes any open header or footer and
     * scrolls smoothly to the first row, and no_network_tv reloads page 1 without setting vibrate.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_btn:
                smartRefreshLayout.closeHeaderOrFooter();
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.no_network_tv:
                page = 1;
                getFindPage();
                break;
        }
    }
}
