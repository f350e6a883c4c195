/*
 * Hosts a three-page pager of material lists with a tab strip, plus a floating bar whose content
 * comes from the server. initData builds the adapter, links the tabs to the pager, subscribes to
 * page-switch events and requests the bar content. FindFragment_ViewBinding must have injected the
 * views before initData runs. The first successful reply creates a single SlideBar, so slideIn and
 * slideOut do nothing until then. onDestroyView releases the bar so a recreated view gets a fresh
 * one, and a separate bus subscription turns interaction events into save requests on the view
 * model.
 */
package com.aldenix.zmjx.find.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.find.entry.SlideBarEntry;
import com.aldenix.zmjx.find.params.SaveParam;
import com.aldenix.zmjx.find.viewmodel.FindViewModel;

public class FindFragment extends BaseFragment<FindViewModel> {

    public static FindFragment newInstance() {
        Bundle bundle = new Bundle();
        FindFragment findFragment = new FindFragment();
        findFragment.setArguments(bundle);
        return findFragment;
    }

    // Views are bound by FindFragment_ViewBinding
    ViewPagerFixed view_pager;
    XTabLayout tabLayout;
    View floatingBar;
    ImageView icon;
    TextView bar_txt;
    TextView moreBtn;

    private FindFragmentAdapter findFragmentAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayoutId() {
        return R.layout.find_page;
    }

    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        // Runs only when the page becomes visible while attached, because getActivity() is null
        // before attach or after detach and both status bar helpers need an activity. The color
        // parsed here has zero alpha, so the bar is fully transparent.
        if (isVisibleToUser && getActivity() != null) {
            //state bar
            StatusBarUtil.transparencyBar(getActivity(),  Color.parseColor("#00ffffff"));
            StatusBarUtil.setSystemBarTheme(getActivity(),true);
        }

    }


    @Override
    public void initData() {
        super.initData();
        // The child fragment manager scopes the pager's pages to this fragment rather than to the
        // activity.
        findFragmentAdapter = new FindFragmentAdapter(getChildFragmentManager());
        view_pager.setAdapter(findFragmentAdapter);
        tabLayout.setupWithViewPager(view_pager);
        initForward();
        getSlideBar(1);
    }

    private void getSlideBar(int roomId) {
        // The bar is built once per view, so later successful replies only make it visible again
        // and do not refresh the icon or the texts. A null entry or a failed request releases an
        // existing bar but keeps the reference, so a later success calls setVisible on it instead
        // of rebuilding it.
        RequestServer.getNewServer().getSlideBarContent(roomId).callback(getViewModel(), new SimpleCallback<CommonEntry<SlideBarEntry>>() {
            @Override
            public void onSuccess(CommonEntry<SlideBarEntry> go) {
                SlideBarEntry slideBarEntry = go.getEntry();
                if (slideBarEntry != null){
                    if (slideBar == null){
                        slideBar = new SlideBar();
                        slideBar.bindView(floatingBar, icon);
                        slideBar.bindIcon(slideBarEntry);
                        moreBtn.setText(slideBarEntry.getSkipTitle());
                        bar_txt.setText(slideBarEntry.getTitle());
                    }
                    slideBar.setVisible(true);
                }
                else {
                    if (slideBar != null){
                        slideBar.release();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (slideBar != null){
                    slideBar.release();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Only Bundle payloads are handled, and anything else is ignored. Missing keys read as 0,
        // and the type is sent on as a string, so type 3 becomes "3".
        LiveBus.subscribe(18, this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof Bundle){
                    Bundle bundle = (Bundle)o;
                    long bizId = bundle.getLong("bizId");
                    int bizType = bundle.getInt("type");
                    int interactive = bundle.getInt("interactive");
                    SaveParam saveParam = new SaveParam();
                    saveParam.setBizId(bizId);
                    saveParam.setBizType(bizType + "");
                    saveParam.setInteractive(interactive);
                    viewModel.saveInteractive(saveParam);
                }
            }
        });

    }

    private void initForward() {
        LiveBus.subscribe(15, this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The payload must be an Integer page index, which is 0 to 2 with this adapter.
                Integer integer = (Integer) o;
                view_pager.setCurrentItem(integer);
            }
        });
    }

    private SlideBar slideBar;


    /**
     * Called from outside to animate the bar. It does nothing before the first successful reply or
     * after onDestroyView.
     */
    public void slideIn() {
        if (slideBar != null){
            slideBar.slideIn();
        }
    }

    public void slideOut(){
        if (slideBar != null){
            slideBar.slideOut();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after release lets the next initData build a bar bound to the new
        // view's floatingBar and icon instead of the destroyed ones.
        if (slideBar != null){
            slideBar.release();
            slideBar = null;
        }
    }
}
