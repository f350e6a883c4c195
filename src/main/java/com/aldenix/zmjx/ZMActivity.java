/*
 * Abstract base activity that subclasses extend to share event wiring tied to the lifecycle, plus
 * a set of dialogs created on first use. On each onResume it creates its three live events if
 * needed, observes them with this activity as the lifecycle owner, and registers them with
 * PushManager, ActivityHelper and SearchHelper, so the most recently resumed activity holds those
 * registrations. onPause clears only the push registration. Dialog fields are built on first use
 * and reused, and onStop and onDestroy dismiss them so none stays up after the window leaves the
 * screen. The progress, toast, success and error methods implement BaseActivity's view methods,
 * and the success and error toasts also close the progress dialog.
 */
package com.aldenix.zmjx;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import chao.java.tools.servicepool.ServicePool;

import com.aldenix.push.MsgLiveEvent;
import com.aldenix.push.PushManager;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.dialog.LoadDialog;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.http.ActivityHelper;
import com.aldenix.zmjx.business.http.TBAuthLiveEvent;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.business.live.base.SingleLiveEvent;
import com.aldenix.zmjx.business.ui.dialog.PopDialogService;
import com.aldenix.zmjx.business.widget.SearchDialog;
import com.aldenix.zmjx.home.TBAuthDialog;
import com.aldenix.zmjx.home.model.NewSearchResultModel;
import com.aldenix.zmjx.home.ui.ShowGoodsDialog;
import com.aldenix.zmjx.home.ui.activityitem.MultiTypeActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.main.RecordHelper;
import com.aldenix.zmjx.main.SearchHelper;
import com.aldenix.zmjx.msg.MsgHelper;
import com.aldenix.zmjx.msg.PushMsgDialog;
import com.aldenix.zmjx.msg.entry.CouponEntry;
import com.aldenix.zmjx.msg.entry.NormalPushMsg;
import com.aldenix.zmjx.rn.MReactActivity;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.web.ui.WebActivity;
import com.aldenix.zmjx.widget.BeanDialog;
import com.aldenix.zmjx.widget.CouponDialog;

import java.util.List;

/**
 * 界面的父类
 */
public abstract class ZMActivity<VM extends BaseViewModel> extends BaseActivity<VM> {
    public static final int IMAGE_PICKER = 1000;

    /**
     * Points at this activity itself; the instanceof checks in the search observer and the search
     * dialog listener use it to test which concrete subclass is running.
     */
    protected Context mContext;
    private CouponDialog couponDialog;
    /**
     * These three events are created once per activity and kept across resumes; each onResume
     * observes them again and registers them again with their helpers.
     */
    private MsgLiveEvent<String> msgLiveEvent;
    private TBAuthLiveEvent<Void> tbAuthLiveEvent;
    private SingleLiveEvent<Void> checkSearchEvent;

    private LoadDialog loadDialog;
    private SearchDialog searchDialog;
    private BeanDialog beanDialog;
    private ShowGoodsDialog showGoodsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field is already set while the base class builds
        // the screen.
        mContext = this;

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wiring runs in onResume rather than onCreate, so an activity that returns to the
        // foreground registers its events again and takes over from whichever activity was resumed
        // before it.
        initMsgEvent();
        initTbEvent();
        initSearchEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the push registration is cleared on pause, so PushManager no longer holds this
        // activity's event. The auth and search events stay registered with their helpers.
        PushManager.setMsgLiveEvent(null);
    }

    private void initMsgEvent() {
        if (msgLiveEvent == null) {
            msgLiveEvent = new MsgLiveEvent<>();
        }

        // Each pushed message string goes to MsgHelper.parse with this activity as the context.
        // Because this activity is the owner, LiveData only delivers while the activity is at
        // least started.
        msgLiveEvent.observe(this, msg -> MsgHelper.parse(mContext, msg));

        PushManager.setMsgLiveEvent(msgLiveEvent);
    }

    private void initTbEvent() {
        if (tbAuthLiveEvent == null) {
            tbAuthLiveEvent = new TBAuthLiveEvent<>();
        }

        // Hides any progress dialog first, then shows the auth prompt only if the global flag
        // AppConstant.showTBAuthDialog is set. The flag is cleared after the prompt is shown, so
        // later events skip the prompt until something sets the flag again.
        tbAuthLiveEvent.observe(this, v -> {
            hideProgressDialog();
            if (!AppConstant.showTBAuthDialog) return;

            // The stored hasTaoBaoAuth preference defaults to false, so when the key is missing
            // the user counts as not authorized and sees the prompt.
            if (!(boolean) SPUtils.getData("hasTaoBaoAuth", false)) {
                showTBAuthDialog();
                AppConstant.showTBAuthDialog = false;
            }
        });

        ActivityHelper.setTbAuthLiveEvent(tbAuthLiveEvent);
    }

    private void initSearchEvent() {
        if (checkSearchEvent == null) {
            checkSearchEvent = new SingleLiveEvent<>();
        }

        checkSearchEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Log.d("TAG", "从后台回到前台------------" + mContext);
                // Only MainActivity, WebActivity, MultiTypeActivity and MReactActivity check the
                // clipboard for a search. Every subclass still records a login through
                // RecordHelper on each event.
                if (mContext instanceof MainActivity ||
                        mContext instanceof WebActivity ||
                        mContext instanceof MultiTypeActivity ||
                        mContext instanceof MReactActivity) {
                    checkAndShowSearchDialog();
                }
                RecordHelper.doLoginRecord();
            }
        });

        SearchHelper.setCheckSearchEvent(checkSearchEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Closes the passing dialogs when the activity leaves the screen, stopping the bean
        // animation before its dialog is dismissed. The coupon dialog is not touched here.
        super.onStop();

        hideProgressDialog();
        if (searchDialog != null) searchDialog.dismiss();
        if (showGoodsDialog != null) showGoodsDialog.dismiss();
        if (beanDialog != null) {
            beanDialog.stopAnimation();
            beanDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Repeats the onStop cleanup and also dismisses the coupon dialog, which is the one dialog
        // left open by onStop.
        super.onDestroy();
        hideProgressDialog();
        if (searchDialog != null) searchDialog.dismiss();
        if (showGoodsDialog != null) showGoodsDialog.dismiss();
        if (beanDialog != null) {
            beanDialog.stopAnimation();
            beanDialog.dismiss();
        }
        if (couponDialog != null) couponDialog.dismiss();
    }

    public void showBeanDialog(String beansNum) {
        // One BeanDialog is reused per activity. The startAnimation call here is matched by the
        // stopAnimation calls in onStop and onDestroy.
        if (beanDialog == null) {
            beanDialog = new BeanDialog(this);
        }

        beanDialog.startAnimation(beansNum);
    }

    /**
     * 领取优惠券弹窗
     */
    public void showCouponDialog(List<CouponEntry.CouponModel> models) {
        // One CouponDialog is reused, so repeated calls go through the same dialog instead of
        // creating a second one.
        if (couponDialog == null) {
            couponDialog = new CouponDialog(this);
        }

        couponDialog.show(models);
    }

    public void showPushDialog(NormalPushMsg msg) {
        // Drops the dialog when the activity is finishing or destroyed, since its fragment manager
        // is being torn down.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // A new PushMsgDialog is made for each message, unlike the reused dialogs held in fields.
        PushMsgDialog pushDialog = new PushMsgDialog();
        pushDialog.show(this, getSupportFragmentManager(), msg);
    }


    @Override
    public void showProgressDialog() {
        showProgressDialog("");
    }

    @Override
    public void showProgressDialog(String msg) {
        // Ignored while finishing. A single LoadDialog is created on the first call and reused for
        // every later message.
        if (isFinishing()) return;

        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }

        loadDialog.showLoading(msg);
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden, so lifecycle
        // callbacks, the auth observer and the success and error toasts can all call it without
        // checks.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * 商品弹框
     */
    public void showGoodsDialog(NewSearchResultModel newSearchResultModel, String from) {
        if (showGoodsDialog == null) {
            showGoodsDialog = new ShowGoodsDialog(this);
        }

        showGoodsDialog.show(newSearchResultModel, from);
        // The goods dialog and the search dialog both set showCutDialog to true when shown; only
        // the search dialog's dismiss listener sets it back to false.
        AppConstant.showCutDialog = true;
    }

    /**
     * 搜索弹窗
     */
    public void showSearchDialog(String function) {
        // Returns early when the PopDialogService from ServicePool reports popups disabled,
        // leaving showCutDialog unchanged.
        if (ServicePool.getService(PopDialogService.class).disablePopup()) return;


        // The dialog, its listener and the function given at creation are built only on the first
        // call; later calls pass the new function only to show.
        if (searchDialog == null) {
            searchDialog = new SearchDialog(this, function, new SearchDialog.DismissListener() {
                @Override
                public void dismiss(int tab, String searchText) {
                    Log.d("TAG", "S : " + searchText);
                    // A tab value of 99 skips opening the search page. Any other tab is sent as a
                    // string, together with the search text, to NewPageUtil.pushRN under the route
                    // "search"; for tab 2 and text "shoes" the bundle holds tab "2" and searchText
                    // "shoes".
                    if (99 != tab) {
                        Bundle params = new Bundle();
                        params.putString("tab", "" + tab);
                        params.putString("searchText", searchText);
                        NewPageUtil.pushRN(mContext, "search", params);
                    }
                    AppConstant.showCutDialog = false;
                    // Only when the host is MainActivity does dismissal also publish an event with
                    // no payload on LiveBus.
                    if (mContext instanceof MainActivity) {
                        LiveBus.publish(21, null);
                    }
                }
            });
        }

        searchDialog.show(function);
        AppConstant.showCutDialog = true;
    }


    @Override
    public void showSuccess(String msg) {
        // Shows the toast with a success icon and then hides the progress dialog, so callers such
        // as JoinDialog don't have to close it themselves; showError does the same with an error
        // icon.
        ToastUtil.show(this, msg, R.drawable.jg_hud_success);

        hideProgressDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg, R.drawable.jg_hud_error);

        hideProgressDialog();
    }

    /**
     * 检查和显示搜索框
     */
    public void checkAndShowSearchDialog() {
        // Gets the clipboard text through ClipUtil's callback. Null, empty or whitespace-only
        // content stops there; otherwise the trimmed text goes to SearchHelper.getSearchResult, so
        // "  abc \n" is searched as "abc".
        ClipUtil.getClip(this, new ClipUtil.Function() {
            @Override
            public void invoke(String content) {
                String tmp = (String) SPUtils.getData("com.zmjx.last.pasteboard.text", "");
                Log.d("TAG", "content : " + content);
                Log.d("TAG", "tmp : " + tmp);
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    return;
                }

                SearchHelper.getSearchResult(mContext, content.trim());
            }
        });
    }

    /**
     * 引导用户设置淘宝授权
     */
    private void showTBAuthDialog() {
        // Skipped while finishing. On confirm, it builds the auth URL from
        // MCApp.TB_AUTHOR_URL_SUFFIX and opens it at once if AlibcManager reports a login.
        // Otherwise it logs in first and opens the URL only on success, so a failed login opens
        // nothing. The dialog is dismissed right after either path starts, without waiting for the
        // login result.
        if (isFinishing()) return;
        TBAuthDialog dialog = new TBAuthDialog();
        dialog.show(this, getSupportFragmentManager(), v -> {
            String openTaoBaoAuthUrl = AlibcManager.getTbAuthorUrl(MCApp.TB_AUTHOR_URL_SUFFIX);
            if (AlibcManager.checkLogin()) {   //如果已经登录，直接跳到授权
                AlibcManager.openByUrl(ZMActivity.this, openTaoBaoAuthUrl);
            } else {   //否则，先登录
                AlibcManager.login(new AlibcManager.TBLoginCallback() {
                    @Override
                    public void onSuccess() {
                        AlibcManager.openByUrl(ZMActivity.this, openTaoBaoAuthUrl);
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
            dialog.dismiss();
        });

    }
}
