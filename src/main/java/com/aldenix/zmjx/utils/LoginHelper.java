/*
 * Reads the login flag, token and authorization flag from SPUtils storage, and closes or reopens
 * the login screen. finish publishes a LiveBus event and then replays whatever destination the
 * login intent carried: a page link through NewPageUtil.pushPage, a RouterDefine with its extras,
 * or both. backToLoginActivity copies the current intent's extras into LoginActivity, so a later
 * finish can still find them. LoginServiceImpl serves the login flag and member level, keeping the
 * stored user model cached after its first load.
 */
package com.aldenix.zmjx.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.services.LoginService;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.login.model.UserModel;
import com.aldenix.zmjx.login.ui.LoginActivity;

public class LoginHelper {


    public static boolean hasLogin() {
        return SPUtils.getData("login_stats", false);
    }

    public static String getToken() {
        return SPUtils.getData("token", "");
    }

    /**
     * The finally block closes the activity even when the intent is missing, has no target, or
     * navigation throws. The "login.url" and "login.router" targets are checked independently, so
     * an intent carrying both starts both.
     */
    public static void finish(Activity activity) {
        try {
            LiveBus.publish(43, null);
            Intent intent = activity.getIntent();
            if (intent == null) return;

            String url = intent.getStringExtra("login.url");
            if (!TextUtils.isEmpty(url)) {
                NewPageUtil.pushPage(activity, url);
            }
            RouterDefine define = (RouterDefine) intent.getSerializableExtra("login.router");
            if (define == null) return;
            define.newRouter().with(intent.getBundleExtra("login.extras"))
                    .navigator(activity);
        } finally {
            activity.finish();
        }

    }

    /**
     * flush runs first so pending stored values are written before the login screen reads them.
     * The copied extras keep "login.url" and "login.router" for finish. CLEAR_TOP with SINGLE_TOP
     * reuses a LoginActivity already in the task instead of stacking a new one.
     */
    public static void backToLoginActivity(Activity activity) {
        SPUtils.flush();
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtras(activity.getIntent())
                .putExtra("login.back", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }


    public static boolean hasTbAuth() {
        return SPUtils.getData("hasTaoBaoAuth", false);
    }

    @Service(scope = -268435456)
    public static class LoginServiceImpl implements LoginService, IService {

        /**
         * Filled on the first getUserModel call and reused after that, so later changes to the
         * stored "userInfo" are not seen by this instance.
         */
        private UserModel userModel;

        @Override
        public boolean hasLogin() {
            return LoginHelper.hasLogin();
        }

        @Override
        public int memberLevel() {
            return getUserModel().getMemberLevel();
        }

        /**
         * Never returns null. When storage yields null, a fresh UserModel is returned without
         * being cached, so the next call reads storage again.
         */
        public UserModel getUserModel() {
            if (userModel == null) {
                userModel = SPUtils.getData("userInfo", new UserModel());
            }
            if (userModel != null) {
                return userModel;
            } else {
                return new UserModel();
            }
        }
    }
}
