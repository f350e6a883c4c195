// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), not served by Maven Central: a session never has a
// cached page, so when its client is ready it asks the client to load the URL itself.
package com.tencent.sonic.sdk;

/**
 * One page load. With no cached page, the only thing the session does is tell its bound client
 * to load the original URL once the client is ready.
 */
public class SonicSession {

    private final String srcUrl;
    private final SonicSessionConfig config;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String srcUrl, SonicSessionConfig config) {
        this.srcUrl = srcUrl;
        this.config = config;
    }

    /**
     * Binds the client that will load this session's page. False if the session is destroyed or
     * already has a client.
     */
    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || sessionClient != null || client == null) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    /**
     * Called by the client's clientReady(): no cached page exists, so the client loads the URL.
     */
    boolean onClientReady() {
        if (destroyed || sessionClient == null) {
            return false;
        }
        sessionClient.loadUrl(srcUrl, null);
        return true;
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
