/*
 * Shows a reward popup with a bean count, a reward icon and an interaction express ad, and can
 * offer a rewarded video that doubles the reward. It opens through showRewardDialog, or, as a
 * registered service, through show, which first reads num, behavior, obtainType, canDouble and id
 * from router parameters. onBindView wires the views and calls initData, which sets button
 * visibility and the icon from those string fields. A verified video leads to watchAD, which posts
 * to a sign or task endpoint chosen by behavior and updates the views from the response. Closing,
 * or going to tasks, releases the ads and reports to AttendListener.
 */
package com.aldenix.zmjx.activities;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import chao.android.tools.bybirdbridge.BridgeResult;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.activities.model.SignWatchAdModel;
import com.aldenix.zmjx.activities.model.TaskWatchAdModel;
import com.aldenix.zmjx.activities.params.BeanWatchADParams;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.point.PointParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Service(path = "/ad/showRewardView")
public class RewardDialog extends PopDialog implements IService {

    /**
     * Ad slot id for the interaction express ad placed in mExpressContainer. REWARD_CODE_ID below
     * is the rewarded video slot used by the double button.
     */
    private static final String CODE_ID = "934385816";
    private static final String REWARD_CODE_ID = "934385556"; // 激励视频广告

    /**
     * These flags stay as raw strings. canDouble must be exactly "true" to offer the video.
     * obtainType is compared with "1", and behavior with "1" and "2". id is needed only for the
     * behavior "2" request.
     */
    private String num;
    private String behavior;
    private String obtainType;
    private String canDouble;
    private String id;
    private ImageView rewardType;
    private TextView reward_tips, bean_num;
    private View adBtn, taskBtn;
    private FrameLayout mExpressContainer;
    private AdsHelper adsHelper;
    private AttendListener attendListener;

    /**
     * The fields are assigned before show, so onBindView can read them. When show runs, any router
     * parameter that is present replaces these values.
     */
    public static void showRewardDialog(AppCompatActivity activity, String id, String num, String behavior, String obtainType, String canDouble, AttendListener listener) {
        RewardDialog dialog = new RewardDialog();
        dialog.id = id;
        dialog.num = num;
        dialog.behavior = behavior;
        dialog.obtainType = obtainType;
        dialog.canDouble = canDouble;
        dialog.attendListener = listener;
        dialog.show(activity, activity.getSupportFragmentManager(), "reward dialog");
    }

    /**
     * Returns the router value for key, or current when getRouterString yields null. An absent
     * parameter therefore never wipes a value set by showRewardDialog.
     */
    private String routerOr(String key, String current) {
        String value = getRouterString(key);
        return value != null ? value : current;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reward_dialog;
    }

    /**
     * Router parameters that are present overwrite num, behavior, obtainType, canDouble and id;
     * a missing one keeps the value already assigned. The caller's callback is told of success as
     * soon as the dialog is shown, before any ad is watched.
     */
    @Override
    public void show(Context context, FragmentManager manager, String tag) {
        num = routerOr("num", num);
        behavior = routerOr("behavior", behavior);
        obtainType = routerOr("obtainType", obtainType);
        // The router key here is "double", while the field is named canDouble.
        canDouble = routerOr("double", canDouble);
        id = routerOr("id", id);
        super.show(context, manager, tag);
        BridgeResult result = new BridgeResult();
        callback.success(result);
    }

    @Override
    protected void onBindView(View view) {
        // A new AdsHelper is made on each bind, and dismiss and goToTask release it.
        adsHelper = new AdsHelper();
        rewardType = view.findViewById(R.id.reward_type);
        reward_tips = view.findViewById(R.id.reward_tips);
        bean_num = view.findViewById(R.id.bean_num);
        mExpressContainer = view.findViewById(R.id.express_container);
        adBtn = view.findViewById(R.id.ad_btn);
        taskBtn = view.findViewById(R.id.task_more_btn);
        // The tasks button closes through goToTask, so the listener gets the "task" destination
        // instead of null.
        taskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTask("task");
            }
        });

        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initData();
    }

    private void point() {
        PointParams pointBean = new PointParams();
        pointBean.setType("snatch_sign_in_double_btn");
        RequestServer.getServer().poin("application/json", pointBean)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Fills the views from the fields. For example, canDouble "true", obtainType "2" and behavior
     * "1" show the double button and the second reward icon, and hide the tasks button.
     */
    private void initData() {
        adsHelper.loadInteractionExpressAd(mExpressContainer, CODE_ID);

        bean_num.setText(num);
        if (!"true".equals(canDouble)) {
            adBtn.setVisibility(View.GONE);
        } else {
            adBtn.setVisibility(View.VISIBLE);
            adBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a verified reward triggers the server call. An unverified video leaves
                    // the dialog unchanged.
                    adsHelper.loadRewardAd(getActivity(), REWARD_CODE_ID, new AdsHelper.RewardVerifyListener() {
                        @Override
                        public void verify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            if (rewardVerify) {
                                watchAD();
                            }
                        }
                    });
                }
            });
        }
        if ("1".equals(obtainType)) {
            rewardType.setImageResource(R.drawable.icon_jingdou);
        } else {
            rewardType.setImageResource(R.drawable.duobao_quan);
        }
        if ("1".equals(behavior)) {
            taskBtn.setVisibility(View.GONE);
        } else {
            taskBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the reward after a verified video. behavior "1" calls watchRewardADSign. "2" calls
     * watchRewardADTask with id, and returns early if id is empty. Any other value sends nothing.
     */
    private void watchAD() {
        ENV.logger.log(getActivity() + ", " + behavior);
        Log.d("TAG", "watchAD-----");
        // Both requests are bound to the activity's ON_DESTROY event through RxLifecycleUtil, so
        // no request is made without an activity.
        if (getActivity() == null) return;
        if (!"1".equals(behavior)) {
            if ("2".equals(behavior)) {
                if (TextUtils.isEmpty(id)) return;
                BeanWatchADParams watchADParams = new BeanWatchADParams();
                watchADParams.setId(id);
                RequestServer.getServer()
                        .watchRewardADTask("application/json", watchADParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLifecycleUtil.bindLifecycle(getActivity(), Lifecycle.Event.ON_DESTROY))
                        .subscribe(new RequestObserver<CommonEntry<TaskWatchAdModel>>() {
                            @Override
                            public void onSuccess(CommonEntry<TaskWatchAdModel> model) {
                                TaskWatchAdModel adModel = model.getEntry();
                                // A null entry or a detached activity leaves the views as they
                                // were.
                                if (adModel == null) return;
                                if (getActivity() == null) return;
                                ((ZMActivity) getActivity()).showSuccess("获取鲸豆成功");
                                reward_tips.setText("恭喜您获取翻倍");
                                bean_num.setText(adModel.getAwards());
                                // After a task reward the double button is hidden so it cannot be
                                // claimed again, and the tasks button is shown.
                                adBtn.setVisibility(View.GONE);
                                taskBtn.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable error) {
                                if (getActivity() != null) ((ZMActivity) getActivity()).showError(error.message);
                            }
                        });
            }
            return;
        }
        RequestServer.getServer()
                .watchRewardADSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getActivity(), Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CommonEntry<SignWatchAdModel>>() {
                    @Override
                    public void onSuccess(CommonEntry<SignWatchAdModel> model) {
                        if (model != null) {
                            SignWatchAdModel adModel = model.getEntry();
                            if (adModel != null) {
                                bean_num.setText(adModel.getAwards());
                                // For a non-empty code, "1".endsWith(code) holds only when code is
                                // "1". That case picks the same icon obtainType "1" chose in
                                // initData, and any other code picks the other icon.
                                if (!TextUtils.isEmpty(adModel.getCode())) {
                                    if ("1".endsWith(adModel.getCode())) {
                                        rewardType.setImageResource(R.drawable.icon_jingdou);
                                    } else {
                                        rewardType.setImageResource(R.drawable.duobao_quan);
                                    }
                                }
                                reward_tips.setText("恭喜您获取翻倍");
                                adBtn.setVisibility(View.GONE);
                                // After a sign reward both buttons are hidden, leaving only the
                                // close action.
                                taskBtn.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        if (getActivity() != null) ((ZMActivity) getActivity()).showError(error.message);
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adsHelper != null) adsHelper.releaseAds();
        if (attendListener != null) attendListener.complete(null);
    }

    /**
     * Calls super.dismiss() rather than the override, so the listener receives "task" once and not
     * null as well.
     */
    private void goToTask(String to) {
        super.dismiss();
        if (adsHelper != null) adsHelper.releaseAds();
        if (attendListener != null) attendListener.complete(to);
    }

    /**
     * complete receives null on a plain close and "task" from the tasks button.
     */
    public interface AttendListener {
        void complete(String to);
    }
}
