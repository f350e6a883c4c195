// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), not served by Maven Central: a session never has a
// cached page, so when its client is ready it asks the client to load the URL itself.
package com.tencent.sonic.sdk;

/**
 * Process-wide engine: created once with createInstance, then hands out sessions.
 */
public class SonicEngine {

    private static SonicEngine sInstance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime, config);
        }
        return sInstance;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    /**
     * @throws IllegalStateException if createInstance has not run yet
     */
    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return sInstance;
    }

    /**
     * A new session for url. It has no cached page, so its client loads the URL directly.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return new SonicSession(url, sessionConfig);
    }
}
