/*
 * Decides whether opening an Alibc page must be blocked until the user has logged in and has a
 * stored relationId, and starts the missing step when it blocks. shouldIntercept checks login
 * first, then the relationId, and picks a showTBAuthDialog overload by the caller's context type:
 * an activity gets a confirm dialog, any other context goes straight to authorization and a crash
 * report is uploaded.
 */
package com.aldenix.zmjx.serviceimpl.intercepter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.services.CrashUploadService;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.TBAuthDialog;
import com.aldenix.zmjx.utils.LoginHelper;

@Service(scope = -268435456)
public class AlibcAuthorityInterceptor implements AlibcInterceptor, IService {

    @Override
    public boolean shouldIntercept(Context from, String aliUrl) {
        // Read before the login check even though only the second branch uses it; with an empty
        // default, a missing entry counts as not authorized.
        String relationId = SPUtils.getData("relationId", "");
        if (!LoginHelper.hasLogin()) {
            // The target URL is handed to the login route; true stops the Alibc page from opening
            // now.
            AppRouter.startLogin(aliUrl);
            return true;
        } else if (TextUtils.isEmpty(relationId)) {
            if (from instanceof FragmentActivity) {
                // The cast selects the FragmentActivity overload at compile time; without it the
                // Context overload, which shows no dialog, would run.
                showTBAuthDialog((FragmentActivity) from);
            } else {
                showTBAuthDialog(from);
                //立即上传错误
                ServicePool.getService(CrashUploadService.class).upload(new RuntimeException("tb auth without user interaction."));
            }
            return true;
        }
        return false;
    }

    /**
     * 进行阿里淘宝授权框，**需要用户交互**
     */
    private void showTBAuthDialog(FragmentActivity activity) {
        // A finishing activity gets no dialog and no authorization step.
        if (activity.isFinishing()) return;
        TBAuthDialog authDialog = new TBAuthDialog();
        authDialog.show(activity, activity.getSupportFragmentManager(), v -> {
            String tbAuthorUrl = AlibcManager.getTbAuthorUrl(MCApp.TB_AUTHOR_URL_SUFFIX);
            if (AlibcManager.checkLogin()) {
                AlibcManager.openByUrl(activity, tbAuthorUrl);
            } else {
                AlibcManager.login(new AlibcManager.TBLoginCallback() {
                    @Override
                    public void onSuccess() {
                        AlibcManager.openByUrl(activity, tbAuthorUrl);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ENV.logger.e("AlibcAuthorityInterceptor", "alibc login failed:" + msg);
                    }
                });
            }
            // Dismissal does not wait for the login callback, so the dialog closes as soon as the
            // user clicks.
            authDialog.dismiss();
        });
    }

    /**
     * 非 FragmentActivity 环境下直接启动授权，不进行交互提示。
     */
    private void showTBAuthDialog(Context context) {
        String tbAuthorUrl = AlibcManager.getTbAuthorUrl(MCApp.TB_AUTHOR_URL_SUFFIX);
        if (AlibcManager.checkLogin()) {
            AlibcManager.openByUrl(context, tbAuthorUrl);
        } else {
            AlibcManager.login(new AlibcManager.TBLoginCallback() {
                @Override
                public void onSuccess() {
                    AlibcManager.openByUrl(context, tbAuthorUrl);
                }

                @Override
                public void onFailure(int code, String msg) {
                    ENV.logger.e("AlibcAuthorityInterceptor", "alibc login failed:" + msg);
                }
            });
        }
    }
}
