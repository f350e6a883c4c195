/*
 * Shows the find screen with a header avatar, a tab strip over the same three-page adapter, an add
 * button that opens a side popup, and a guide overlay shown once. initData loads the stored
 * avatar, wires the pager to the tabs and shows the guide on first run. Bus events reload the
 * avatar or switch pages. Clicks arrive through onClick from FindFragmentNew_ViewBinding, which
 * must have injected the views before initData runs.
 */
package com.aldenix.zmjx.find.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.viewmodel.FindViewModel;
import com.aldenix.zmjx.imageloader.ImageLoader;

public class FindFragmentNew extends BaseFragment<FindViewModel> {

    public static FindFragmentNew newInstance() {
        Bundle bundle = new Bundle();
        FindFragmentNew findFragment = new FindFragmentNew();
        findFragment.setArguments(bundle);
        return findFragment;
    }

    // Views are bound by FindFragmentNew_ViewBinding
    ImageView ivAvatar;
    TabLayout tabLayout;
    ViewPagerFixed viewPager;
    ImageView addMaterialBtn;

    View guideView;
    TextView tvGuideNext;
    ImageView ivGuideAvatar;
    ImageView ivGuideAvatarTip;
    ImageView ivGuideMyFollow;
    ImageView ivGuideMyFollowTip;
    ImageView ivGuideAdd;
    ImageView ivGuideAddTip;

    private FindFragmentAdapter findFragmentAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.find_page_new;
    }

    @Override
    public void initData() {
        super.initData();
        // The image stored under "headImg" is loaded as a circle, and only when the stored value
        // is non-empty.
        if (!TextUtils.isEmpty((String) SPUtils.getData("headImg", ""))) {
            ImageLoader.with(getContext()).source(SPUtils.getData("headImg", "")).target(ivAvatar).isCircle().build().show();
        }
        findFragmentAdapter = new FindFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(findFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        initForward();

        // 素材新手引导
        if (!((Boolean) SPUtils.getData("is_material_guide_shown", false))) {
            SPUtils.putData("is_material_guide_shown", true);
            guideView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {
        // Both events reload the avatar from "headImg", here without the empty check that initData
        // uses.
        LiveBus.subscribeForMulti(43, this, Void.class, aVoid -> {
            ImageLoader.with(getContext()).source(SPUtils.getData("headImg", "")).target(ivAvatar).isCircle().build().show();
        });
        LiveBus.subscribeForMulti(44, this, Void.class, aVoid -> {
            ImageLoader.with(getContext()).source(SPUtils.getData("headImg", "")).target(ivAvatar).isCircle().build().show();
        });
    }

    private void initForward() {
        LiveBus.subscribe(15, this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Integer integer = (Integer) o;
                // Indices at or past getCount, which is 3 here, are ignored. For example, 1
                // selects the second tab and 3 does nothing.
                if (integer < findFragmentAdapter.getCount()) {
                    viewPager.setCurrentItem(integer);
                }
            }
        });
    }

    private MaterialSidePopupWindow sidePopup;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The level comes from preferences as a string, defaulting to "40", and is
                // compared with "20" as text, character by character. Anything that sorts after
                // "20", such as the default "40", shows the toast and returns before the post list
                // opens.
                if (((String) SPUtils.getData("memberLevel", "40")).compareTo(
                        String.valueOf(20)) > 0) {
                    ToastUtil.show(getContext(), "您的等级不足，请升级黑鲸后再来");
                    return;
                }
                AppRouter.showMyPost();
                break;
            case R.id.iv_add_material:
                // The popup is created on the first click and then reused. Its dismiss listener
                // brings the add button back and forwards to the popup's own onDismiss.
                if (sidePopup == null) {
                    sidePopup = new MaterialSidePopupWindow(getActivity(), view);
                    sidePopup.setOnDismissListener(() -> {
                        addMaterialBtn.setVisibility(View.VISIBLE);
                        sidePopup.onDismiss();
                    });
                }

                // Each click toggles the popup: it dismisses it when open, otherwise shows it at
                // the window's top-left with no gravity and offset 0,0, and hides the add button
                // while it is open.
                if (sidePopup.isShowing()) {
                    sidePopup.dismiss();
                } else {
                    sidePopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
                    addMaterialBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_search:
                AppRouter.showMaterialSearch();
                break;
            case R.id.tv_guide_next:
                // The guide advances by checking which highlight is visible, going from avatar to
                // my-follow to add. On the add step the button is restyled with the done label,
                // and the next click hides the whole overlay.
                if (ivGuideAvatar.getVisibility() == View.VISIBLE) {
                    ivGuideAvatar.setVisibility(View.GONE);
                    ivGuideAvatarTip.setVisibility(View.GONE);
                    ivGuideMyFollow.setVisibility(View.VISIBLE);
                    ivGuideMyFollowTip.setVisibility(View.VISIBLE);
                } else if (ivGuideMyFollow.getVisibility() == View.VISIBLE) {
                    ivGuideMyFollow.setVisibility(View.GONE);
                    ivGuideMyFollowTip.setVisibility(View.GONE);
                    ivGuideAdd.setVisibility(View.VISIBLE);
                    ivGuideAddTip.setVisibility(View.VISIBLE);
                    tvGuideNext.setBackgroundResource(R.drawable.bg_ffffff_r46);
                    tvGuideNext.setText(getString(R.string.done));
                    tvGuideNext.setTextColor(Color.parseColor("#222222"));
                } else {
                    guideView.setVisibility(View.GONE);
                }
                break;
        }
    }
}
