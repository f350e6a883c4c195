/*
 * Pop-up describing a card privilege, built from a WhalePrivilegeInfo. showActiveDialog copies the
 * image URL, description, title and two links into the fragment arguments. onBindView fills the
 * image and texts from those arguments and wires two buttons. One button dismisses the dialog and
 * opens the activation screen through AppRouter; the other dismisses it and opens the stored
 * receive URL with NewPageUtil.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.home.ui.whalevip.model.WhalePrivilegeInfo;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

public class WhaleActiveDialog extends PopDialog {

    public static void showActiveDialog(Context context, FragmentManager fragmentManager, WhalePrivilegeInfo whalePrivilegeInfo) {
        WhaleActiveDialog activeDialog = new WhaleActiveDialog();
        Bundle bundle = new Bundle();
        // Values are copied as plain strings, so the dialog can be rebuilt from its arguments
        // alone; the receive URL is stored under transactUrl.
        bundle.putString("imageUrl", whalePrivilegeInfo.getMainImgUrl());
        bundle.putString("desc", whalePrivilegeInfo.getPrivilegeDesc());
        bundle.putString("activeUrl", whalePrivilegeInfo.getActivationUrl());
        bundle.putString("transactUrl", whalePrivilegeInfo.getReceiveUrl());
        bundle.putString("title", whalePrivilegeInfo.getPrivilegeTitle());
        activeDialog.setArguments(bundle);
        activeDialog.show(context, fragmentManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whale_active_dialog;
    }

    @Override
    protected void onBindView(View view) {
        ImageView imageView = (ImageView) findViewById(R.id.whale_active_dialog_image);
        TextView title = (TextView) findViewById(R.id.whale_active_dialog_title);
        TextView desc = (TextView) findViewById(R.id.whale_active_dialog_desc);
        View active = findViewById(R.id.whale_active_dialog_active);
        View active2 = findViewById(R.id.whale_active_dialog_active2);
        Bundle arguments = getArguments();
        // The dialog cannot be bound without the arguments that showActiveDialog sets, so creating
        // it any other way fails here.
        if (arguments == null) {
            throw new RuntimeException();
        }
        ImageLoader.displayImage(imageView, arguments.getString("imageUrl"));
        desc.setText(arguments.getString("desc"));
        title.setText(arguments.getString("title"));
        active.setOnClickListener(v -> {
            // Both handlers call dismiss before navigating, so the pop-up is not left over the
            // next page.
            dismiss();
            AppRouter.showWhaleActive(getContext());
        });
        active2.setOnClickListener(v -> {
            dismiss();
            NewPageUtil.pushPage(getContext(), arguments.getString("transactUrl"));
        });
    }
}
