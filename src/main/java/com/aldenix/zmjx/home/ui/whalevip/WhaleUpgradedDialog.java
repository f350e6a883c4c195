/*
 * Pop-up announcing the membership level just reached. showUpgradeDialog passes the level name
 * under argument key "name" and shows the dialog without its close view. onBindView puts the name
 * into the text view and lets a tap anywhere on the root view dismiss the dialog.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class WhaleUpgradedDialog extends PopDialog {

    public static void showUpgradeDialog(Context context, FragmentManager manager, String upgradedName) {
        WhaleUpgradedDialog dialog = new WhaleUpgradedDialog();
        dialog.hideCloseView(true);
        Bundle bundle = new Bundle();
        bundle.putString("name", upgradedName);
        dialog.setArguments(bundle);
        dialog.show(context, manager);
    }

    @Override
    protected void onBindView(View view) {
        Bundle bundle = getArguments();
        TextView upgradeNameView = findViewById(R.id.whale_vip_upgrade_name);
        // A null name from the caller shows as empty text.
        upgradeNameView.setText(bundle.getString("name"));

        // With the close view hidden, this root-view click is the on-screen way to dismiss the
        // dialog.
        view.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whale_upgraded_dialog;
    }

}
