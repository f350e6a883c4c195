/*
 * Holds the lifecycle shared by bridge executions. create stores the activity, request and
 * callback, and makes a handler on the calling thread's looper. execute parses the request's args
 * into the subclass's type argument, and destroy clears pending messages and drops the activity.
 * Results reach the callback directly through resolved, reject and rejectByException. They can
 * also be posted by sendResolveMessage and sendRejectMessage, and then handleMessage delivers them
 * on the handler's thread and destroys the execution. create must run before execute, because
 * parseArgs reads request and the send methods use the handler.
 */
package com.aldenix.zmjx.bridge.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseExecution<T> implements Execution, Handler.Callback {

    private static final int MESSAGE_RESOLVED = 0;
    private static final int MESSAGE_REJECT = 1;
    private Activity activity;
    private BridgeRequest request;
    private BridgeCallback callback;
    private Handler mHandler;

    @Override
    public final void create(Activity activity, BridgeRequest request, BridgeCallback callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
        // new Handler(this) binds to the looper of the thread calling create, and that thread
        // receives every posted result. A thread without a looper makes this constructor throw.
        this.mHandler = new Handler(this);
        onCreate();
    }

    @Override
    public void execute(Gson gson) {
        try {
            // In this base path, onExecution gets the caller's callback unwrapped and destroy
            // follows at once. By then getActivity returns null, though callback is kept, so a
            // later resolve still reaches it.
            onExecution(parseArgs(gson), callback);
            destroy();
        } catch (Throwable throwable) {
            rejectByException(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    T parseArgs(Gson gson) {
        // This is the direct superclass of the concrete class. For a class declared as extends
        // AsyncExecution<Foo>, the first type argument is Foo, and the args are parsed as Foo.
        Type type = getClass().getGenericSuperclass();
        Class clazz;
        if (type instanceof ParameterizedType) {
            // The first type argument must be a plain class. A parameterized one such as List<Foo>
            // fails this cast, and execute's catch turns that into a rejection.
            clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            // no type argument declared by the subclass: parse as a plain object
            clazz = Object.class;
        }

        return (T) gson.fromJson(request.getArgs(), clazz);
    }

    @Override
    public final void destroy() {
        // Dropping queued messages means an execution that posts two results delivers only the
        // first. handleMessage destroys after the first, which removes the second.
        mHandler.removeMessages(MESSAGE_REJECT);
        mHandler.removeMessages(MESSAGE_RESOLVED);
        onDestroy();
        activity = null;
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    protected abstract void onExecution(T args, BridgeCallback callback);

    public BridgeRequest getRequest() {
        return request;
    }

    public Activity getActivity() {
        return activity;
    }

    public <Args> void resolved(String message, Args args) {
        BridgeResult<Args> result = new BridgeResult<>();
        result.setMessage(message);
        // Success is code 0, ERR_CODE_SUCCESS.
        result.setCode(ERR_CODE_SUCCESS);
        result.setArgs(args);

        if (callback != null) {
            callback.resolve(result);
        }
    }

    public void reject(String message) {
        BridgeResult result = new BridgeResult();
        result.setMessage(message);
        // Code 1 marks a rejection the execution chose itself. Thrown errors use -2 instead.
        result.setCode(ERR_CODE_BY_USER);

        if (callback != null) {
            callback.reject(result);
        }
    }

    /**
     * Logs the stack trace and rejects with the throwable's message, which may be null. Unlike the
     * handler path, it neither posts nor destroys.
     */
    public void rejectByException(Throwable throwable) {
        throwable.printStackTrace();
        BridgeResult result = new BridgeResult();
        result.setMessage(throwable.getMessage());
        result.setCode(ERR_CODE_EXCEPTION_HAPPENED);
        if (callback != null) {
            callback.reject(result);
        }
    }

    /**
     * handleMessage later hands this result to the callback on the handler's thread, then destroys
     * the execution.
     */
    void sendResolveMessage(BridgeResult result) {
        Message message = mHandler.obtainMessage(MESSAGE_RESOLVED);
        message.obj = result;
        message.sendToTarget();
    }

    void sendRejectMessage(BridgeResult result) {
        Message message = mHandler.obtainMessage(MESSAGE_REJECT);
        message.obj = result;
        message.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_RESOLVED:
                // Unlike resolved and reject, this does not check callback for null, so posted
                // results need a non-null callback.
                this.callback.resolve((BridgeResult) message.obj);
                this.destroy();
                break;
            case MESSAGE_REJECT:
                this.callback.reject((BridgeResult) message.obj);
                this.destroy();
                break;
            default:
                break;
        }
        // Returning false lets Handler's own handleMessage run after this one.
        return false;
    }
}
