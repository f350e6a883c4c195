/*
 * A popup dialog with two buttons. One opens the whale activity screen through the app router, and
 * the other pushes a fixed web page. Each button dismisses the dialog before it navigates.
 * showActiveDialog builds a new instance and shows it on the activity's support fragment manager.
 */
package com.aldenix.zmjx.home.ui.index;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.utils.NewPageUtil;

public class IndexActiveDialog extends PopDialog {

    public static void showActiveDialog(FragmentActivity activity) {
        new IndexActiveDialog()
                .show(activity, activity.getSupportFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_active_dialog;
    }

    @Override
    protected void onBindView(View view) {
        View active = findViewById(R.id.index_active_dialog_active);
        View buy = findViewById(R.id.index_active_dialog_buy);

        active.setOnClickListener(v -> {
            dismiss();
            AppRouter.showWhaleActive(getContext());
        });
        buy.setOnClickListener(v -> {
            dismiss();
            NewPageUtil.pushPage(getContext(), "https://h5.shop.example/NASA/black-whale/index.html#apply");
        });
    }
}
