/*
 * Pop-up dialog that shows a title and a description, and on a tap anywhere on its view opens a
 * link page and closes. showAssistDialog packs the three strings into the fragment arguments, and
 * onBindView reads them back when the view is built, so the shown values always come from the
 * arguments.
 */
package com.aldenix.zmjx.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

/**
 * 助力红包弹窗
 */
public class AssistRedPackDialog extends PopDialog {
    public static void showAssistDialog(AppCompatActivity activity,
                                        String title, String desc, String link) {
        // Returns without showing anything when there is no activity or the activity is finishing.
        if (activity == null || activity.isFinishing()) return;

        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("desc", desc);
        params.putString("link", link);

        AssistRedPackDialog dialog = new AssistRedPackDialog();
        dialog.setArguments(params);
        dialog.show(activity, activity.getSupportFragmentManager(), "assist dialog");
    }

    @Override
    protected void onBindView(View view) {
        Bundle params = getArguments();
        // Without arguments there is nothing to display, so the dialog closes itself;
        // dismissAllowingStateLoss also works after the state has been saved.
        if (params == null) {
            dismissAllowingStateLoss();
            return;
        }
        String title = params.getString("title");
        String desc = params.getString("desc");
        String link = params.getString("link");

        TextView assistRedPackTitle = view.findViewById(R.id.assist_redpack_title);
        TextView assistRedPackDesc = view.findViewById(R.id.assist_redpack_desc);
        ImageView assistRedPackSubmit = view.findViewById(R.id.assist_redpack_submit);

        assistRedPackTitle.setText(title);
        assistRedPackDesc.setText(desc);

        // The submit image is an animated GIF from the app's assets, loaded through ImageLoader
        // and scaled to fit.
        ImageLoader.with(getContext())
                .source("asset:///assist_redpack_submit.gif")
                .asGif(true)
                .placeHolderScaleType(ScalingUtils.ScaleType.FIT_XY)
                .target(assistRedPackSubmit)
                .build()
                .show();

        // The click listener sits on the whole root view, not just the submit image, so any tap
        // opens the link through NewPageUtil.pushPage and then dismisses.
        view.setOnClickListener(v -> {
            NewPageUtil.pushPage(getContext(), link);
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assist_redpack_dialog;
    }
}
