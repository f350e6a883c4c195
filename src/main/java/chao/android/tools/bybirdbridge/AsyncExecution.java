/*
 * Runs a request's onExecution on a shared worker pool while a second shared pool waits for it, up
 * to three seconds. execute wraps the caller's callback so that a forwarded timeout blocks any
 * later call through the wrapper. Results sent with resolved, reject or rejectByException still go
 * through the base class handler to the original callback, not through the wrapper. Both pools are
 * static, so every instance shares them.
 */
package chao.android.tools.bybirdbridge;

import android.os.Handler;

import chao.android.tools.interceptor.Interceptor;
import chao.android.tools.interceptor.OnInvoke;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncExecution<T> extends BaseExecution<T> implements Handler.Callback {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4. With 8 CPUs, min(7,4)=4 and then
     * max(2,4)=4. With 1 CPU, min(0,4)=0 and then max(2,0)=2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this is 8*2+1=17.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadPoolExecutor executorService = (ThreadPoolExecutor) Executors.newScheduledThreadPool(CORE_POOL_SIZE);
    /**
     * Holds the waiting runnables, each blocking one thread for up to three seconds, so the
     * waiting never takes a worker thread.
     */
    private static final ThreadPoolExecutor listenService = (ThreadPoolExecutor) Executors.newScheduledThreadPool(CORE_POOL_SIZE);

    static {
        executorService.allowCoreThreadTimeOut(false);
        executorService.setMaximumPoolSize(MAXIMUM_POOL_SIZE);

        listenService.allowCoreThreadTimeOut(false);
        listenService.setMaximumPoolSize(MAXIMUM_POOL_SIZE);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public void execute(final Gson gson) {
        // Proxy that swallows every callback once a timeout has been reported
        final BridgeCallback callbackProxy = Interceptor.of(callback).intercepted(true).invoke(new OnInvoke<BridgeCallback>() {

            private boolean hasTimeout = false;

            @Override
            public synchronized Object onInvoke(BridgeCallback callback, Method method, Object[] args) {
                if (hasTimeout) {
                    return null;
                }
                if ("timeout".equals(method.getName())) {
                    hasTimeout = true;
                }
                try {
                    return method.invoke(callback, args);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).newInstance();

        listenService.execute(new Runnable() {
            @Override
            public void run() {
                // The single count is released when onExecution returns or throws, not when it
                // calls the callback. So an execution that returns at once and answers later never
                // counts as timed out.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onExecution(parseArgs(gson), callbackProxy);
                        } catch (Throwable throwable) {
                            // Goes to the base reject path with code -2, which reaches the
                            // original callback through the handler, not through the proxy.
                            rejectByException(throwable);
                        } finally {
                            countDownLatch.countDown();
                        }
                    }
                });
                try {
                    // Waits at most three seconds. A count still above zero means onExecution has
                    // not returned, so a timeout with a fixed message goes through the proxy.
                    countDownLatch.await(3, TimeUnit.SECONDS);
                    if (countDownLatch.getCount() > 0) {
                        callbackProxy.timeout("调用超时");
                    }
                } catch (InterruptedException e) {
                    // If the waiting thread is interrupted, no timeout is reported.
                    e.printStackTrace();
                }
            }
        });
    }
}
