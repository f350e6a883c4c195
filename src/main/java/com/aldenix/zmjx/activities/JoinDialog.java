/*
 * Dialog where the user picks how many times to join a product, from 1 up to maxJoinNum, and then
 * submits. showJoinDialog sets the public fields before show; onBindView finds the views and wires
 * the clicks; initData fills the tips and loads an interaction ad. The chosen count is kept only
 * as the text of join_count_txt, which add, reduce, checkBtnState and join all parse back, so that
 * text and maxJoinNum must be integers or Integer.parseInt throws. join sends the count to
 * recordAttend and reports the result through AttendListener before dismissing; closing reports
 * false, and dismissing releases the ad.
 */
package com.aldenix.zmjx.activities;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.activities.params.AttendParams;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 立即参与弹窗
 */
public class JoinDialog extends PopDialog implements View.OnClickListener {
    /**
     * Code id handed to AdsHelper.loadInteractionExpressAd.
     */
    private static final String CODE_ID = "934385127";

    /**
     * Receives true after a successful attend request, and false on close or on a request error.
     */
    private AttendListener attendListener;

    /**
     * Set directly by showJoinDialog before showing and read by initData, add and checkBtnState.
     */
    public String beansNum;
    public String couponNum;
    public String maxJoinNum;
    public String productId;

    private AdsHelper adsHelper;
    private TextView join_btn;
    private ImageView reduce_btn;
    private ImageView add_btn;
    private TextView tips_1_txt;
    private TextView tips_2_txt;
    private TextView join_count_txt;
    private FrameLayout mExpressContainer;

    public static void showJoinDialog(AppCompatActivity activity, String beansNum, String couponNum,
                                      String maxJoinNum, String productId, AttendListener attendListener) {
        JoinDialog dialog = new JoinDialog();
        dialog.beansNum = beansNum;
        dialog.couponNum = couponNum;
        dialog.maxJoinNum = maxJoinNum;
        dialog.productId = productId;
        dialog.attendListener = attendListener;

        dialog.show(activity, activity.getSupportFragmentManager(), "join dialog");
    }

    @Override
    protected void onBindView(View view) {
        adsHelper = new AdsHelper();

        join_btn = (TextView) findViewById(R.id.join_btn);
        reduce_btn = (ImageView) findViewById(R.id.reduce_btn);
        add_btn = (ImageView) findViewById(R.id.add_btn);
        tips_1_txt = (TextView) findViewById(R.id.tips_1_txt);
        tips_2_txt = (TextView) findViewById(R.id.tips_2_txt);
        join_count_txt = (TextView) findViewById(R.id.join_count_txt);
        mExpressContainer = (FrameLayout) findViewById(R.id.express_container);

        add_btn.setOnClickListener(this);
        reduce_btn.setOnClickListener(this);
        join_btn.setOnClickListener(this);

        // Closing counts as not joining, so the listener gets false before the dialog is
        // dismissed.
        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendListener != null) attendListener.complete(false);
                dismiss();
            }
        });
        initData();
    }

    private void initData() {
        // Button states are set from the initial count before the ad and tips are loaded, so a
        // maxJoinNum of 0 disables joining from the start.
        checkBtnState();

        // Loads the ad into express_container; dismiss releases it.
        adsHelper.loadInteractionExpressAd(mExpressContainer, CODE_ID);

        // The numbers are inserted into HTML in red. For couponNum 3 and beansNum 120 the line
        // says the user has 3 coupons and 120 beans, with both numbers in red.
        tips_1_txt.setText(Html.fromHtml("<small>你当前有<font color='#F93826'>" + couponNum + "</font>张夺宝券和<font color='#F93826'>" + beansNum + "</font>鲸豆<small>"));
        tips_2_txt.setText(Html.fromHtml("<small>本次最多可参与<font color='#F93826'>" + maxJoinNum + "</font>次<small>"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reduce_btn:
                reduce();
                break;

            case R.id.add_btn:
                add();
                break;

            case R.id.join_btn:
                join();
                break;
        }
    }

    private void join() {
        // Without a productId nothing is sent and no progress dialog appears.
        if (TextUtils.isEmpty(productId)) return;

        ((ZMActivity) getActivity()).showProgressDialog();

        // The host activity must be a ZMActivity for the progress-dialog cast. The request carries
        // the product id and the count exactly as displayed.
        AttendParams params = new AttendParams();
        params.setGoodsId(productId);
        params.setTimes(join_count_txt.getText().toString());
        // The request runs on the io scheduler and the result arrives on the main thread; binding
        // to ON_DESTROY disposes the subscription when the host activity is destroyed.
        RequestServer.getServer().recordAttend("application/json", params)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getActivity(), Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry bean) {
                        // getActivity is checked because the fragment may be detached by the time
                        // the reply arrives; showSuccess also closes the progress dialog opened in
                        // join.
                        if (getActivity() != null)
                            ((ZMActivity) getActivity()).showSuccess("参与成功");

                        if (attendListener != null) attendListener.complete(true);
                        dismiss();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Mirrors the success path with the error message and a false result, so
                        // the progress dialog closes and the dialog dismisses either way.
                        if (getActivity() != null) {
                            ((ZMActivity) getActivity()).showError(e.message);
                        }

                        if (attendListener != null) attendListener.complete(false);
                        dismiss();
                    }
                });
    }

    /**
     * Raises the count by one only while it is below maxJoinNum; with a max of 3 and a count of 3
     * the text stays 3. checkBtnState then refreshes the buttons.
     */
    private void add() {
        int currentNum = Integer.parseInt(String.valueOf(join_count_txt.getText()));
        int maxNum = Integer.parseInt(maxJoinNum);
        if (currentNum < maxNum) {
            join_count_txt.setText("" + (++currentNum));
        }
        checkBtnState();
    }

    /**
     * Lowers the count but never below 1; from 1 the text stays 1.
     */
    private void reduce() {
        int currentNum = Integer.parseInt(String.valueOf(join_count_txt.getText()));
        if (currentNum > 1) {
            join_count_txt.setText("" + (--currentNum));
        }
        checkBtnState();
    }

    /**
     * Sets each button's image and clickability from the count and maxJoinNum: add is enabled only
     * below the max, reduce only above 1, and join only when the max is not 0. For a max of 3 and
     * a count of 1: add on, reduce off, join on. For a max of 0, all three are off.
     */
    private void checkBtnState() {
        int maxNum = Integer.parseInt(maxJoinNum);
        int currentNum = Integer.parseInt(String.valueOf(join_count_txt.getText()));

        if (currentNum < maxNum) {
            add_btn.setImageResource(R.drawable.add_btn_on);
            add_btn.setClickable(true);
        } else {
            add_btn.setImageResource(R.drawable.add_btn_nor);
            add_btn.setClickable(false);
        }

        if (currentNum > 1) {
            reduce_btn.setImageResource(R.drawable.reduce_btn_on);
            reduce_btn.setClickable(true);
        } else {
            reduce_btn.setImageResource(R.drawable.reduce_btn_nor);
            reduce_btn.setClickable(false);
        }

        if (maxNum == 0) {
            join_btn.setBackgroundResource(R.drawable.join_btn_nor_shape);
            join_btn.setClickable(false);
        } else {
            join_btn.setBackgroundResource(R.drawable.join_btn_shape);
            join_btn.setClickable(true);
        }
    }

    @Override
    public void dismiss() {
        // Runs on close, success and error alike, so the loaded ad is released however the dialog
        // ends.
        super.dismiss();
        if (adsHelper != null) {
            adsHelper.releaseAds();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.join_dialog;
    }

    /**
     * Callback that tells the caller whether the user joined.
     */
    public interface AttendListener {
        void complete(boolean isSuccess);
    }
}
