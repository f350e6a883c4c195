// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), not served by Maven Central: a session never has a
// cached page, so when its client is ready it asks the client to load the URL itself.
package com.tencent.sonic.sdk;

import android.os.Bundle;

/**
 * The app's side of a session (subclassed by the app around its WebView): the session calls
 * loadUrl when the page is to be fetched from the network.
 */
public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /**
     * Tells the bound session the web view is ready; the session then has this client load the
     * page. False if no session is bound or it was destroyed.
     */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
