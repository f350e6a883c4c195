/*
 * Shows one category's goods in a pull-to-refresh list made of stacked vlayout adapters: an
 * optional row of subcategory bubbles, a best-sale card and an item list. initData wires the
 * refresh, load-more, scroll and spacing callbacks, then calls refreshData. A refresh clears the
 * view model's minId cursor, asks for subcategories and loads the first page. Each page response
 * stores the server's minId, so the next load-more continues from it. The finish listener set on
 * the view model stops both refresh and load-more animations, and vibrates once after a pull by
 * the user.
 */
package com.aldenix.zmjx.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.SecondaryItemModel;
import com.aldenix.zmjx.home.ui.bubles.BublesAdapter2;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewCategoryFragment extends BaseFragment<CommonViewModel> {
    /**
     * Category id from the "cid" argument; it is sent with both the goods request and the
     * subcategory request.
     */
    private long catId;
    private String catName;
    /**
     * True only when the arguments carry no "catName". newInstance stores only "cid", so fragments
     * made there show bubbles. Both nextList and setupBubles check this flag.
     */
    private boolean showBubles;
    /**
     * Set only by a user pull and cleared by the finish listener after one vibration. The first
     * refreshData call from initData leaves it false, so the initial load does not vibrate.
     */
    private boolean vibrate;

    /**
     * These three views are assigned by NewCategoryFragment_ViewBinding and set back to null by
     * its unbind, which is why the scroll listener checks topBtn for null.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    View topBtn;
    private DelegateAdapter delegateAdapter;
    private BublesAdapter2 bublesAdapter;
    private CategoryBestSaleAdapter bestSaleAdapter;
    private CategoryItemAdapter itemAdapter;
    /**
     * Holds the best-sale card and then the item list, in that order. It is given to
     * delegateAdapter only once, when itemAdapter is first created. The bubble adapter is not kept
     * here; it is inserted into delegateAdapter directly.
     */
    final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Only the category id is put in the arguments. onCreate reads "catName" from the same bundle,
     * so it is null here.
     */
    public static NewCategoryFragment newInstance(long cid) {
        Bundle args = new Bundle();
        args.putLong("cid", cid);
        NewCategoryFragment fragment = new NewCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is assumed non-null, which holds for fragments built by newInstance.
        catId = args.getLong("cid");
        catName = args.getString("catName");
        showBubles = catName == null;
    }

    @Override
    public int initLayoutId() {
        return R.layout.category_page;
    }

    @Override
    public void initData() {
        super.initData();
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            vibrate = true;
            refreshData();
        });
        // A load-more request appends to the list and uses the minId cursor stored by the previous
        // response.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getItemList(true));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext(), VirtualLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (topBtn == null)
                    return;
                // The cast depends on the layout manager set above being a LinearLayoutManager.
                // This runs only when the scroll state changes, so the button updates when a drag
                // starts or a fling settles, not on every scrolled pixel.
                int firstvisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstvisible == 0) {
                    topBtn.setVisibility(View.GONE);
                } else {
                    topBtn.setVisibility(View.VISIBLE);
                }
                // event 56: list scroll state changed
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LiveBus.publish(56, false);
                } else {
                    LiveBus.publish(56, true);
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Every item gets the qb_px_15 top gap except the one at layout position 0. That
                // is the bubble row when it exists, otherwise the best-sale card.
                int top = layoutParams.getViewLayoutPosition();
                if (top != 0) {
                    outRect.top = ResourceUtils.getSize(R.dimen.qb_px_15);
                }
            }
        });
        refreshData();
        getViewModel().setFinishListener(() -> {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // The flag is cleared before vibrating, so a later finish that was not caused by a
            // pull stays silent.
            if (vibrate) {
                vibrate = false;
                VibrateHelper.refreshVibrate();
            }
        });
    }

    private void refreshData() {
        // The cursor must be reset before getItemList, or a refresh would request the page after
        // the last loaded one instead of the first page.
        getViewModel().setMinId(null);
        nextList();
        getItemList(false);
    }

    private void getItemList(boolean append) {
        // Requests 20 goods after the current minId, where null means the first page. The other
        // two numbers are fixed. The append flag is captured by the callback, so each response is
        // applied the way its request was made.
        RequestServer.getNewServer().categoryItems(catId, catName, getViewModel().getMinId(), 20, 2, 2)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<CommonCommodityModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<CommonCommodityModel> model) {
                        setupListData(model.getEntry(), append);
                        // The new cursor is stored only after the list has been updated. A failed
                        // request leaves the old cursor in place, so the next load-more asks for
                        // the same page again.
                        getViewModel().setMinId(model.getMinId());
                    }
                });
    }

    /**
     * On a fresh load, item 0 fills the best-sale card and items 1 onward fill the list. For
     * example, 20 goods give one card and 19 rows. Append adds every item to the list; before a
     * fresh load has created itemAdapter it is handled as a fresh load. An empty fresh load clears the list and keeps
     * the card's previous data.
     */
    private void setupListData(List<CommonCommodityModel> goods, boolean append) {
        if (append && itemAdapter != null) {
            itemAdapter.appendList(goods);
        } else {
            // Both adapters are created lazily on the first fresh load. The card is added to
            // adapters before itemAdapter, which puts the card above the rows.
            if (bestSaleAdapter == null) {
                bestSaleAdapter = new CategoryBestSaleAdapter(getContext(), null);
                adapters.add(bestSaleAdapter);
            }
            if (goods.size() > 0) {
                bestSaleAdapter.setData(goods.get(0));
            }
            if (itemAdapter == null) {
                itemAdapter = new CategoryItemAdapter(getContext(), null);
                adapters.add(itemAdapter);
                // The whole list is pushed to delegateAdapter only here. Later fresh loads only
                // change the data of the existing adapters.
                delegateAdapter.addAdapters(adapters);
            }
            // The list is cleared before refilling so that a refresh replaces rows instead of
            // adding to them.
            itemAdapter.clearData();
            if (goods.size() > 1) {
                itemAdapter.appendList(goods.subList(1, goods.size()));
            }
        }
    }

    private void nextList() {
        // In a fragment that has a catName, no subcategory request is sent at all.
        if (!showBubles) return;

        RequestServer.getNewServer().subList(catId).callback(getViewModel(), new SimpleCallback<CommonListEntry<SecondaryItemModel>>() {
            @Override
            public void onSuccess(CommonListEntry<SecondaryItemModel> model) {
                setupBubles(model.getEntry());
            }
        });
    }

    private void setupBubles(List<SecondaryItemModel> entry) {
        // A null or empty reply leaves any bubbles already shown unchanged.
        if (entry == null || entry.size() == 0) return;
        if (!showBubles) return;
        if (bublesAdapter == null) {
            // The adapter is created once and inserted at delegate position 0, so the bubble row
            // sits above the card even though it arrives after it. Later refreshes only replace
            // its data. A tap opens the category screen for this catId with the tapped
            // subcategory's name.
            bublesAdapter = new BublesAdapter2(getContext(), R.layout.category_bubles_view, new ArrayList<>(), (position, data) -> {
                AppRouter.showCategoryActivity(getActivity(), catId, data.getName());
            });
            delegateAdapter.addAdapter(0, bublesAdapter);
        }
        bublesAdapter.setData(entry);
    }


}
