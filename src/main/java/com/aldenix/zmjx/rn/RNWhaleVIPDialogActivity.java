/*
 * Shows the VIP gift dialog as a standalone activity. On creation it requests a page of items,
 * wraps them in a WhaleGiftModel and opens the dialog fragment with them. The activity finishes as
 * soon as a fragment's view is destroyed, or right after a toast when the request fails.
 * Transition animations are forced off.
 */
package com.aldenix.zmjx.rn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.home.FragmentDialogActivity;
import com.aldenix.zmjx.home.model.VipItemPage;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleGiftModel;

import java.util.List;

public class RNWhaleVIPDialogActivity extends FragmentDialogActivity<CommonViewModel> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Close the activity once the dialog fragment's view goes away
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        // The view of any fragment this manager holds triggers finish, not only the dialog's; the
        // false flag leaves nested child fragments unwatched.
        finish();
      }
    }, false);
    appQueryItemPage();
  }

  /**
   * Loads the VIP gift items and shows them in a dialog.
   */
  private void appQueryItemPage() {
    RequestServer.getNewServer().appQueryItemPage(5, 1, 9)
        .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<List<VipItemPage>>>() {
          @Override
          public void onSuccess(CommonEntry<List<VipItemPage>> bean) {
            WhaleGiftModel model = new WhaleGiftModel();
            model.setItems(bean.getEntry());
            Bundle bundle = new Bundle();
            // The dialog opens at position 0 with bottom padding turned on.
            bundle.putSerializable("model", model);
            bundle.putInt("position", 0);
            bundle.putBoolean("withBottomPadding", true);
            showDialogFragment(RNWhaleVIPDialogActivity.this, bundle);
          }

          @Override
          public void onError(Throwable e, String errorMsg) {
            ToastUtil.show(RNWhaleVIPDialogActivity.this, errorMsg);
            // With no items there is no dialog to show, so the activity closes immediately after
            // the toast.
            finish();
            e.printStackTrace();
          }
        });
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Called again on pause so that leaving the activity is not animated either.
    overridePendingTransition(0, 0);
  }

  @Override
  public void overridePendingTransition(int enterAnim, int exitAnim) {
    // Whatever animation ids are passed in, zero is always used, which disables both the enter and
    // the exit animation.
    super.overridePendingTransition(0, 0);
  }
}
