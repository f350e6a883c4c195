/*
 * Runs an execution's onExecution on a process-wide thread pool, and its results go back through
 * BaseExecution's handler. The caller's callback and destroy therefore run on the thread that
 * called create. Every AsyncExecution instance shares this one static pool, which is sized once
 * when the class loads.
 */
package com.aldenix.zmjx.bridge.bridge;

import android.os.Handler;

import com.google.gson.Gson;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class AsyncExecution<T> extends BaseExecution<T> implements Handler.Callback {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4. One or two CPUs give 2, and eight
     * CPUs give 4.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Eight CPUs give 17 here, and one CPU gives 3. That is never below the core size, so
     * setMaximumPoolSize accepts it.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadPoolExecutor executorService = (ThreadPoolExecutor) Executors.newScheduledThreadPool(CORE_POOL_SIZE);

    static {
        executorService.allowCoreThreadTimeOut(false);
        executorService.setMaximumPoolSize(MAXIMUM_POOL_SIZE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public void execute(final Gson gson) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A throw from parseArgs or onExecution is caught below. rejectByException
                    // then calls the original callback directly from this pool thread.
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
}
