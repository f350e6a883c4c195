// Stand-in for the JD (Kepler) SDK wrapper (com.jd.jdsdk), not served by Maven Central: the JD app is not
// installed, so every page is handed back to the caller's noApp fallback.
package com.jd.jdsdk;

import android.app.Application;
import android.content.Context;

public class JDManager {

    /**
     * Starts the SDK; with no JD app there is nothing to connect to.
     */
    public static void init(Application application) {
    }

    /**
     * Opens url in the JD app. The app is not installed, so listener.noApp gets the URL back to
     * open some other way.
     */
    public static void showWebPage(Context context, String url, LinkListener listener) {
        if (listener != null) {
            listener.noApp(url);
        }
    }

    public interface LinkListener {
        /**
         * The JD app is missing; link is the page to open instead.
         */
        void noApp(String link);
    }
}
