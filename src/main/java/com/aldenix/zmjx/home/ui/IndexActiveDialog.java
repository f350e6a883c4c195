/*
 * Pop-up dialog with two buttons, each of which dismisses the dialog and then opens another page.
 */
package com.aldenix.zmjx.home.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.dialog.PopDialog;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.utils.NewPageUtil;

public class IndexActiveDialog extends PopDialog {

  /**
   * Makes a new dialog on each call and shows it through the activity's support fragment manager.
   */
  public static void showActiveDialog(FragmentActivity activity) {
    IndexActiveDialog indexActiveDialog = new IndexActiveDialog();
    indexActiveDialog.show(activity, activity.getSupportFragmentManager());
  }

  @Override
  protected void onBindView(View view) {
    View active = findViewById(R.id.index_active_dialog_active);
    View buy = findViewById(R.id.index_active_dialog_buy);
    // Dismisses first, then routes with AppRouter.showWhaleActive using the dialog's context.
    active.setOnClickListener(v -> {
      IndexActiveDialog.this.dismiss();
      AppRouter.showWhaleActive(getContext());
    });
    // Dismisses first, then opens a fixed web page through NewPageUtil.pushPage.
    buy.setOnClickListener(v -> {
      IndexActiveDialog.this.dismiss();
      NewPageUtil.pushPage(getContext(), "https://h5.mall.example/NASA/black-whale/index.html#apply");
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.index_active_dialog;
  }
}
