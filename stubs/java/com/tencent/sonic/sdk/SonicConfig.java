// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), not served by Maven Central: a session never has a
// cached page, so when its client is ready it asks the client to load the URL itself.
package com.tencent.sonic.sdk;

/**
 * Engine-wide settings. The stand-in engine keeps no cache, so there is nothing to set.
 */
public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
