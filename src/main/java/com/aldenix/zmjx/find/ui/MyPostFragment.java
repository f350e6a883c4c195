/*
 * Loads one page of posts at a time for a single post state and shows them in a RecyclerView with
 * pull-to-refresh and load-more. `initData` reads the state from the arguments, wires the refresh
 * and load-more listeners to the same request, attaches the adapter and loads the first page. Each
 * successful response either replaces or extends the adapter's list, then advances `page`. The
 * view model's finish listener stops both loading indicators once a request ends. Fragments for
 * states 2 and 4 also reload when a LiveBus event on channel 59 carries their own state.
 */
package com.aldenix.zmjx.find.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.network.RequestHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostFragment extends BaseFragment<CommonViewModel> {

    private static final String STATE = "state";
    private static final int STATE_DENIED = 2;
    private static final int STATE_OFFLINE = 4;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private MyPostAdapter adapter;
    private int state;

    /**
     * Holds the next page to request. Refresh resets it to 1 and each successful response
     * increments it, so load-more asks for the page after the last one received.
     */
    private int page = 1;

    public static MyPostFragment newInstance(int state) {
        MyPostFragment fragment = new MyPostFragment();
        Bundle args = new Bundle();
        args.putInt(STATE, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments `state` stays 0, and 0 is then sent to the server.
        if (getArguments() != null) {
            state = getArguments().getInt(STATE);
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMyPosts());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyPostAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Both indicators are finished whichever one started the request. `refreshLayout` is set
        // to null by the view binding's `unbind`, hence the null check.
        getViewModel().setFinishListener(() -> {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        refresh();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initViewObservable() {
        // Only the denied (2) and offline (4) lists listen. With the pager's mapping these are
        // tabs 2 and 3.
        if (STATE_DENIED == state || STATE_OFFLINE == state) {
            LiveBus.subscribeForMulti(59, this, int.class, integer -> {
                // The event carries a state, and only the fragment showing that state reloads.
                if (integer != null && integer == state) {
                    refresh();
                }
            });
        }
    }

    private void refresh() {
        page = 1;
        getMyPosts();
    }

    private void getMyPosts() {
        RequestHelper.obtain(NewApi.class)
                .getMyPosts(state, page, 20)
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<MaterialItemModelNew>>() {
                    @Override
                    public void onSuccess(CommonListEntry<MaterialItemModelNew> entry) {
                        // Page 1, as after a refresh, replaces the list, and later pages append to
                        // it. `page` advances only on success, so a failed load-more retries the
                        // same page.
                        if (page == 1) {
                            adapter.setDataList(entry.getEntry());
                        } else {
                            adapter.appendList(entry.getEntry());
                        }
                        page++;
                    }
                });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_post;
    }
}
