/*
 * Runs onExecution on the main thread. onCreate, called from create, builds the main-thread
 * Handler, so execute fails if create has not run. onExecution receives a fresh adapter that turns
 * success and failed into base class messages, ending in handleMessage and destroy. Timeout calls
 * are ignored.
 */
package chao.android.tools.bybirdbridge;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public abstract class SyncExecution<T> extends BaseExecution<T> {

    private Handler mMainHandler;

    @Override
    public void execute(final Gson gson) {

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    onExecution(parseArgs(gson), new BridgeCallback() {
                        @Override
                        public void success(BridgeResult message) {
                            sendResolveMessage(message);
                        }

                        @Override
                        public void failed(BridgeResult message) {
                            sendRejectMessage(message);
                        }

                        @Override
                        public void timeout(String msg) {

                        }
                    });
                } catch (Throwable throwable) {
                    rejectByException(throwable);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // Does not call super, whose onCreate is empty.
        mMainHandler = new Handler(Looper.getMainLooper());
    }
}
