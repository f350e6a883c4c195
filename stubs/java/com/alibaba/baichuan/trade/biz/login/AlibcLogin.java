// Stand-in for Alibaba Baichuan trade SDK, old API (com.alibaba.baichuan), not served by Maven Central: the Taobao
// app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/**
 * Taobao sign-in. Signing in needs the Taobao app, which is not installed, so no one is ever
 * signed in.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    /**
     * The current session: no user, no auth code.
     */
    public Session getSession() {
        return new Session();
    }

    /**
     * Shows the sign-in; without the Taobao app it fails at once.
     */
    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Taobao app is not installed; not signed in");
        }
    }
}
