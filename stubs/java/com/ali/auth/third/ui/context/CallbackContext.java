// Stand-in for the Alibaba auth SDK's CallbackContext (com.ali.auth.third), not served by Maven Central: no
// Taobao sign-in is ever started here, so there is never a pending result to deliver.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {

    /**
     * Hands an activity result to the sign-in flow waiting for it. None is ever waiting, so the
     * result is left alone.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
