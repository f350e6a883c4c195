/*
 * Shows a sleep reminder popup with an interaction express ad. Its header image and tip text
 * depend on type. showSleepDialog assigns type and content before showing, and onBindView reads
 * them: type "1" selects the second header image, and any other value, null included, selects the
 * first. An empty or null content falls back to a built-in message for that type. Dismissing
 * releases the ad.
 */
package com.aldenix.zmjx.activities;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

@Service(path = "/ad/showSleepAlertView")
public class SleepDialog extends PopDialog implements IService {

    private static final String CODE_ID = "934385745";
    private String type, content;
    private ImageView dialogTop;
    private TextView tipsTv;
    private FrameLayout mExpressContainer;
    private AdsHelper adsHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.sleep_dialog;
    }

    @Override
    protected void onBindView(View view) {
        adsHelper = new AdsHelper();
        dialogTop = view.findViewById(R.id.dialog_top);
        tipsTv = view.findViewById(R.id.tips_tv);
        mExpressContainer = view.findViewById(R.id.express_container);
        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adsHelper.loadInteractionExpressAd(mExpressContainer, CODE_ID);
        if ("1".equals(type)) {
            if (TextUtils.isEmpty(content)) {
                tipsTv.setText("睡醒了记得领取鲸豆哦~ 晚上8：00回来");
            } else {
                tipsTv.setText(content);
            }

            dialogTop.setImageResource(R.drawable.sleep_dialog_top_2);
        } else {
            if (TextUtils.isEmpty(content)) {
                tipsTv.setText("早睡可以获得更多鲸豆哦～每晚睡觉挣的鲸豆和平台广告收入有关，会波动哟～");
            } else {
                tipsTv.setText(content);
            }

            dialogTop.setImageResource(R.drawable.sleep_dialog_top);
        }
    }

    public static void showSleepDialog(AppCompatActivity activity, String type, String content) {
        SleepDialog dialog = new SleepDialog();
        dialog.type = type;
        dialog.content = content;
        dialog.show(activity, activity.getSupportFragmentManager(), "sleep dialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adsHelper != null) adsHelper.releaseAds();
    }
}
