// Stand-in for Alibaba Baichuan SDK, new API (com.alibaba.alibc* / com.baichuan.nb_trade), not served by Maven
// Central: the Taobao app is not installed and no Taobao account is signed in, so every open and login reports failure.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

/**
 * Taobao sign-in. Signing in needs the Taobao app, which is not installed, so no one is ever
 * signed in.
 */
public class AlibcLogin {

    static final int ERR_NOT_SIGNED_IN = -1;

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
     * Shows the sign-in; without the Taobao app it fails at once.
     */
    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(ERR_NOT_SIGNED_IN, "Taobao app is not installed; not signed in");
        }
    }

    /**
     * Signs the current user out; no one is signed in, so this fails.
     */
    public void logout(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(ERR_NOT_SIGNED_IN, "not signed in");
        }
    }
}
