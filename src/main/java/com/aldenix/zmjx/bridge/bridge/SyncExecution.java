/*
 * Runs onExecution on the main thread by posting it to a main-looper handler. Results go back
 * through BaseExecution's handler, the same way AsyncExecution routes them.
 */
package com.aldenix.zmjx.bridge.bridge;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public abstract class SyncExecution<T> extends BaseExecution<T> {
    private Handler mMainHandler;

    @Override
    public void execute(final Gson gson) {
        // mMainHandler is made in onCreate, which create calls, so calling execute before create
        // throws NullPointerException. The posted work runs after execute has returned, not during
        // it.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    onExecution(parseArgs(gson), new BridgeCallback() {
                        @Override
                        public void resolve(BridgeResult result) {
                            sendResolveMessage(result);
                        }

                        @Override
                        public void reject(BridgeResult result) {
                            sendRejectMessage(result);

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
        // The handler is built from Looper.getMainLooper(), whichever thread calls create.
        mMainHandler = new Handler(Looper.getMainLooper());
    }


}
