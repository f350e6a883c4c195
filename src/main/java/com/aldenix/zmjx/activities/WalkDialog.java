/*
 * Shows a pop-up dialog with a tip text, a top image and an interaction express ad. The `@Service`
 * path lets the generated factory in this package create it. Either `showWalkDialog` overload
 * stores the content, and optionally a React Native promise, before showing the dialog.
 * `onBindView` then loads the ad and wires the close button. `onCreateDialog` fills in the text.
 * Closing resolves the promise with true, and dismissing releases the ad.
 */
package com.aldenix.zmjx.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.facebook.react.bridge.Promise;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

@Service(path = "/ad/showWalkingBeanAlert")
public class WalkDialog extends PopDialog implements IService {

    private ImageView dialogTop;
    private TextView tipsTv;

    private FrameLayout mExpressContainer;
    private final static String CODE_ID = "945044476";//ad_unit_id
    private AdsHelper adsHelper;
    private String content;
    /**
     * Stays null when the two-argument `showWalkDialog` is used; in that case closing only
     * dismisses.
     */
    private Promise promise = null;


    @Override
    protected int getLayoutId() {
        return R.layout.walk_dialog;
    }

    @Override
    protected void onBindView(View contentView) {
        adsHelper = new AdsHelper();
        dialogTop = contentView.findViewById(R.id.dialog_top);
        tipsTv = contentView.findViewById(R.id.tips_tv);
        mExpressContainer = contentView.findViewById(R.id.express_container);

        // Resolves the promise with true before dismissing, so the React Native caller learns the
        // dialog was closed. Only this close path resolves it; the `dismiss` override does not
        // touch the promise.
        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (promise != null) {
                    promise.resolve(true);
                }
                dismiss();
            }
        });
        adsHelper.loadInteractionExpressAd(mExpressContainer, CODE_ID);
        dialogTop.setImageResource(R.drawable.sleep_dialog_top_2);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // `TextUtils.isEmpty` treats null and "" alike, so a missing content falls back to the
        // router argument `contentTxt`. `tipsTv` must already be bound by `onBindView` here, or
        // `setText` throws a `NullPointerException`.
        if (TextUtils.isEmpty(content)) {
            content = getRouterString("contentTxt");
        }
        tipsTv.setText(content);
        return dialog;
    }

    public static void showWalkDialog(AppCompatActivity hostActivity, String content) {
        WalkDialog walkDialog = new WalkDialog();
        walkDialog.content = content;
        walkDialog.show(hostActivity, hostActivity.getSupportFragmentManager(), "walk dialog");
    }

    public static void showWalkDialog(AppCompatActivity hostActivity, String content, Promise promise) {
        WalkDialog walkDialog = new WalkDialog();
        walkDialog.content = content;
        walkDialog.promise = promise;
        walkDialog.show(hostActivity, hostActivity.getSupportFragmentManager(), "walk dialog");
    }

    public void setPromise(Promise promise) {
        this.promise = promise;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // `adsHelper` is null if `dismiss` runs before `onBindView`. The ad is released only after
        // the dialog itself is dismissed.
        if (adsHelper != null) {
            adsHelper.releaseAds();
        }
    }


}
