// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the pool's log on Android (android.util.Log).
package chao.android.tools.servicepool;

import android.util.Log;

import chao.java.tools.servicepool.Logger;

/**
 * The service pool's log written to logcat; registered above the plain Logger.
 */
public class AndroidLogger extends Logger {

    private static final String TAG = "ServicePool";

    @Override
    public void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    @Override
    public void e(String msg, Throwable throwable) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }
}
