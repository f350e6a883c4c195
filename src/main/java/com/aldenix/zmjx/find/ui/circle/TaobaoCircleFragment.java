/*
 * Shows a second-level pager whose tabs come from a label list fetched from the server. The fetch
 * starts the first time the fragment becomes visible to the user. When it succeeds, the tab strip
 * is sized from the label count and a TaobaoPageAdapter is attached, which is built once. The view
 * fields are filled by TaobaoCircleFragment_ViewBinding.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.os.Bundle;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.find.model.TbLabelModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class TaobaoCircleFragment extends BaseFragment<BaseViewModel> {

    public static TaobaoCircleFragment newInstance() {
        Bundle args = new Bundle();
        TaobaoCircleFragment fragment = new TaobaoCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields are package-private so the binding class in this package can assign them.
     */
    ViewPagerFixed mainVp;
    XTabLayout tabLayout;
    /**
     * Stays null until the first successful label response, and acts as the flag that the pager
     * has been set up.
     */
    private TaobaoPageAdapter pageAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the fetch is tried again, so a failed earlier
        // request is retried on the next visit.
        if(isVisibleToUser){
            getTbLabel();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void getTbLabel(){
        // Once the adapter exists, no further requests are made.
        if(pageAdapter != null) {
            return;
        }
        RequestServer.getNewServer().getTbLabel()
                .callback(getViewModel(), new ObservableCall.Callback<CommonListEntry<TbLabelModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<TbLabelModel> model) {
                        List<TbLabelModel> entry = model.getEntry();
                        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
                        // With zero or one label the strip is collapsed to height 0, so only two
                        // or more labels show tabs, for example 3 labels leading to the dimension
                        // height.
                        if(entry.size() > 1){
                            layoutParams.height = ResourceUtils.getSize(R.dimen.qb_px_84);
                        }else{
                            layoutParams.height = 0;
                        }
                        tabLayout.setLayoutParams(layoutParams);
                        // Checked again because several visibility events can start requests
                        // before the first response, and only the first success builds the
                        // adapter.
                        if(pageAdapter == null){
                            // Uses the child fragment manager so the page fragments are scoped to
                            // this fragment rather than its activity.
                            pageAdapter = new TaobaoPageAdapter(getChildFragmentManager(),model.getEntry());
                            mainVp.setAdapter(pageAdapter);
                            tabLayout.setupWithViewPager(mainVp);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                    }
                });
    }

    @Override
    public int initLayoutId() {
        return R.layout.taobao_tab_fragment;
    }
}
