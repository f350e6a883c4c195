/*
 * Pop-up shown after a successful card activation; it displays a server-provided image and can
 * close the activation screen. showActiveCompleteDialog stores the image URL in the fragment
 * arguments. onBindView reads the URL back, loads the bitmap with ImageLoader and uses it as the
 * background of the dialog's root view. A failed load leaves the layout's own background.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.imageloader.IResult;
import com.aldenix.zmjx.imageloader.ImageLoader;

public class WhaleActiveCompleteDialog extends PopDialog {

    public static void showActiveCompleteDialog(Context context, FragmentManager fragmentManager, String imageUrl) {
        WhaleActiveCompleteDialog activeCompleteDialog = new WhaleActiveCompleteDialog();
        // The URL goes into the arguments rather than a field, so it is still available when the
        // framework recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        activeCompleteDialog.setArguments(bundle);
        activeCompleteDialog.show(context, fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whale_active_complete_dialog;
    }

    @Override
    protected void onBindView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String imageUrl = arguments.getString("imageUrl");
            ImageLoader.with(getContext())
                    .source(imageUrl)
                    .listener(new IResult<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            view.setBackground(new BitmapDrawable(bitmap));
                        }

                        @Override
                        public void onFail() {

                        }
                    })
                    .build()
                    .load();
        }
        // The button finishes the hosting activity, not just the dialog, which leaves the
        // activation page; it does nothing once the dialog has no context.
        findViewById(R.id.whale_active_complete_submit).setOnClickListener(v -> {
            if (getContext() != null) {
                ((Activity) getContext()).finish();
            }
        });
    }

}
