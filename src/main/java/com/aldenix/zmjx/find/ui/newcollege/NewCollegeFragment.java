/*
 * Shows the course home entries from queryAppCourseHome in a RecyclerView through a TypeAdapter.
 * Pull-to-refresh and LiveBus events 43 and 44 each load the list again and replace what is shown.
 * LiveBus event 36 asks the server for lock details and shows them in a CollegeLevelTipDialog. The
 * vibrate flag links the refresh listener to the request callback: a pull sets it, and the next
 * successful load clears it and vibrates.
 */
package com.aldenix.zmjx.find.ui.newcollege;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldenix.util.LiveBus;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.base.typeadapter.TypeAdapter;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.find.model.NewCollegeLevelLock;
import com.aldenix.zmjx.find.model.NewCollegeModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NewCollegeFragment extends BaseFragment<BaseViewModel> {

    /**
     * Assigned by NewCollegeFragment_ViewBinding and nulled again on unbind, so this field and
     * refreshLayout are usable only between those two calls.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private TypeAdapter typeAdapter;
    /**
     * Set only by the pull-to-refresh listener and cleared only on a successful load. After a
     * failed pull it stays true, so the next successful load vibrates even if an event triggered
     * it.
     */
    private boolean vibrate;

    public static NewCollegeFragment newInstance() {
        // The Bundle is empty. Nothing reads arguments here.
        Bundle args = new Bundle();
        NewCollegeFragment fragment = new NewCollegeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.new_college_page;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restyles the status bar only when the page turns visible while attached to an activity.
        // Color #00ffffff has zero alpha, so the bar is fully transparent.
        if(isVisibleToUser  && getActivity() != null){
            StatusBarUtil.transparencyBar(getActivity(),Color.parseColor("#00ffffff"));
            StatusBarUtil.setSystemBarTheme(getActivity(),true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        typeAdapter = new TypeAdapter(getViewModel(),65536);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(typeAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
                // All items get the same bottom gap whatever their position.
                outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_15);
            }
        });
        // The first load runs with vibrate false, so it never vibrates.
        queryAppCourseHome();
        refreshLayout.setOnRefreshListener(layout -> {
            vibrate = true;
            queryAppCourseHome();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Event 36 starts the lock request. Events 43 and 44 reload the page and carry no payload.
        LiveBus.subscribe(36,this, obj -> {
            appUnLockGroup();
        });

        LiveBus.subscribeForMulti(43,this, Void.class,unused -> queryAppCourseHome());
        LiveBus.subscribeForMulti(44,this,Void.class,unused -> queryAppCourseHome());
    }

    private void queryAppCourseHome(){
        RequestServer
                .getNewServer()
                .queryAppCourseHome()
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<NewCollegeModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<NewCollegeModel> entry) {
                        // The server list replaces the adapter's data outright. Pages are not
                        // merged.
                        typeAdapter.setDataList(entry.getEntry());
                        // finishRefresh is called on success and on error alike, so the spinner
                        // stops either way.
                        refreshLayout.finishRefresh();
                        if(vibrate){
                            vibrate = false;
                            VibrateHelper.refreshVibrate();
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // A failed load shows the server message and leaves the current list on
                        // screen.
                        ToastUtil.show(getContext(),msg);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Needs a logged-in user. On success the returned list, possibly null, goes straight to the
     * popup, which treats null as empty.
     */
    private void appUnLockGroup(){
        RequestServer
                .getNewServer()
                .appUnLockGroup()
                .needLogin()
                .callback(getViewModel(), new SimpleCallback<CommonListEntry<NewCollegeLevelLock>>() {
                    @Override
                    public void onSuccess(CommonListEntry<NewCollegeLevelLock> entry) {
                        showUserLockDialog(entry.getEntry());
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        ToastUtil.show(getContext(),msg);
                    }
                });
    }

    private void showUserLockDialog(List<NewCollegeLevelLock> lockList){
        CollegeLevelTipDialog dialog = new CollegeLevelTipDialog();
        // The child fragment manager ties the popup to this fragment rather than to the activity.
        dialog.show(getContext(),getChildFragmentManager(),lockList);
    }

}
