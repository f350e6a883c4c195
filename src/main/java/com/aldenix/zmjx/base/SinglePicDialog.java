/*
 * Image popup that shows a picture and, when tapped, opens a page and closes itself; it is also
 * registered with the service pool under its path. showDialog passes the image and target URLs
 * through the fragment arguments. onBindView reads them back and falls back to a built-in image
 * and a fixed page when no image URL is given.
 */
package com.aldenix.zmjx.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

@Service(path = "/dialog/singlePic")
public class SinglePicDialog extends PopDialog implements IService {

    public static void showDialog(AppCompatActivity activity, String imgUrl, String jumpUrl) {
        // Returns silently for a null or finishing activity, since no dialog can be shown on it.
        if (activity == null || activity.isFinishing()) return;
        SinglePicDialog dialog = new SinglePicDialog();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("jumpUrl", jumpUrl);
        // The URLs go in the arguments rather than in fields, so they are kept if the framework
        // recreates the fragment.
        dialog.setArguments(bundle);
        dialog.show(activity, activity.getSupportFragmentManager(), "ad dialog");
    }

    @Override
    protected void onBindView(View contentView) {
        String imgUrl = "";
        String jumpUrl = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            imgUrl = bundle.getString("imgUrl");
            jumpUrl = bundle.getString("jumpUrl");
        }

        // The cast requires the content view itself to be an ImageView.
        ImageView imageView = (ImageView) contentView;
        if (TextUtils.isEmpty(imgUrl)) {
            // An empty or missing image URL also ignores jumpUrl; the fallback image always opens
            // the fixed page.
            imageView.setImageResource(R.drawable.ttdb_bg);
            imageView.setOnClickListener(v -> {
                NewPageUtil.pushPage(getActivity(), "https://h5.shop-web.example/NASA/ttdb/index.html");
                dismissAllowingStateLoss();
            });
        } else {
            ImageLoader.displayImage(imageView, imgUrl);
            // jumpUrl is reassigned above, so the lambda needs this effectively final copy.
            String finalJumpUrl = jumpUrl;
            imageView.setOnClickListener(v -> {
                NewPageUtil.pushPage(getActivity(), finalJumpUrl);
                dismissAllowingStateLoss();
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_dialog_content;
    }
}
