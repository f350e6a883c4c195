// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), not served by Maven Central: a session never has a
// cached page, so when its client is ready it asks the client to load the URL itself.
package com.tencent.sonic.sdk;

/**
 * Per-session settings, kept as given. With no cached page neither changes how a page loads.
 */
public class SonicSessionConfig {

    final int sessionMode;
    final boolean supportLocalServer;

    private SonicSessionConfig(Builder builder) {
        sessionMode = builder.sessionMode;
        supportLocalServer = builder.supportLocalServer;
    }

    public static class Builder {
        private int sessionMode;
        private boolean supportLocalServer;

        public Builder setSessionMode(int sessionMode) {
            this.sessionMode = sessionMode;
            return this;
        }

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            this.supportLocalServer = supportLocalServer;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(this);
        }
    }
}
