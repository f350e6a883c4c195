/*
 * Shows a step-walk popup with a bean count, a description and an interaction express ad. show
 * passes the two strings through the fragment arguments and keeps the DialogCallback in a field,
 * and onBindView reads them into the text views. onCreateDialog attaches a dismiss listener to the
 * underlying Dialog that forwards to the callback, and onDestroy releases the ad.
 */
package com.aldenix.zmjx.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ads.AdsHelper;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class StepWalkDialog extends PopDialog {

    private AdsHelper adsHelper;
    private DialogCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.step_walk_dialog;
    }

    public static void show(
            FragmentActivity activity,
            String beanCount,
            String desc,
            DialogCallback callback
    ) {
        FragmentManager manager = activity.getSupportFragmentManager();
        StepWalkDialog dialog = new StepWalkDialog();

        Bundle bundle = new Bundle();
        bundle.putString("beanCount", beanCount);
        bundle.putString("desc", desc);
        dialog.setArguments(bundle);

        dialog.callback = callback;

        dialog.show(activity, manager);
    }

    @Override
    protected void onBindView(View view) {
        adsHelper = new AdsHelper();

        TextView beanCountTxt = (TextView) findViewById(R.id.bean_count);
        TextView descTxt = (TextView) findViewById(R.id.desc);

        // Relies on the arguments Bundle that show sets; getString is called on it directly.
        Bundle bundle = getArguments();
        String beanCount = bundle.getString("beanCount");
        String desc = bundle.getString("desc");
        beanCountTxt.setText(beanCount);
        descTxt.setText(desc);

        FrameLayout mExpressContainer = (FrameLayout) findViewById(R.id.express_container);
        // This ad slot id is the same value SleepDialog uses as its CODE_ID.
        adsHelper.loadInteractionExpressAd(mExpressContainer, "934385745");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The listener is set on the Dialog itself, so callback.onDismiss runs from the dialog's
        // dismiss event. A null callback is skipped.
        dialog.setOnDismissListener((DialogInterface dialog1) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adsHelper != null) adsHelper.releaseAds();
    }

    public interface DialogCallback {
        void onDismiss();
    }
}
