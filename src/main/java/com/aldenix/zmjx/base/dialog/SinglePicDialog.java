/*
 * Ad popup showing a single image that opens a page when tapped. showDialog puts the image and
 * jump URLs in the fragment arguments before calling PopDialog.show. That order is required
 * because onBindView reads the arguments during show.
 */
package com.aldenix.zmjx.base.dialog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

public class SinglePicDialog extends PopDialog {

    public static void showDialog(AppCompatActivity activity, String imgUrl, String jumpUrl) {
        // A null or finishing Activity shows nothing.
        if (activity == null || activity.isFinishing()) return;
        SinglePicDialog dialog = new SinglePicDialog();

        Bundle arg = new Bundle();
        arg.putString("imgUrl", imgUrl);
        arg.putString("jumpUrl", jumpUrl);

        dialog.setArguments(arg);
        dialog.show(activity, activity.getSupportFragmentManager(), "ad dialog");
    }

    @Override
    protected void onBindView(View contentView) {
        Bundle arguments = getArguments();
        String imgUrl = "", jumpUrl = "";
        if (arguments != null) {
            imgUrl = arguments.getString("imgUrl");
            jumpUrl = arguments.getString("jumpUrl");
        }

        // The content view is cast directly, so the root of ad_dialog_content must be an
        // ImageView.
        ImageView imgView = (ImageView) contentView;
        // Without an image URL, a bundled drawable is shown and a tap opens a fixed page, ignoring
        // jumpUrl; either branch dismisses the popup after opening the page.
        if (TextUtils.isEmpty(imgUrl)) {
            imgView.setImageResource(R.drawable.ttdb_bg);
            imgView.setOnClickListener(v -> {
                NewPageUtil.pushPage(getActivity(), "https://h5.shop.example/NASA/ttdb/index.html");
                dismissAllowingStateLoss();
            });
        } else {
            ImageLoader.displayImage(imgView, imgUrl);
            // Copied into a local that is never reassigned, because jumpUrl is reassigned above
            // and cannot be captured by the lambda.
            String targetUrl = jumpUrl;
            imgView.setOnClickListener(v -> {
                NewPageUtil.pushPage(getActivity(), targetUrl);
                dismissAllowingStateLoss();
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_dialog_content;
    }
}
