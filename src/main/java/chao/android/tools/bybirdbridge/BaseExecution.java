/*
 * Holds the per-request state of one execution and turns results into Android messages, so the
 * callback runs on the thread that called create. create must come first: it stores the activity,
 * request and callback and builds the Handler. execute parses the JSON args into the subclass's
 * type argument and hands them to onExecution. resolved, reject and rejectByException post a
 * BridgeResult, and handleMessage gives it to the callback and then calls destroy.
 */
package chao.android.tools.bybirdbridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseExecution<T> implements Execution, Handler.Callback {

    private Activity activity;
    protected BridgeCallback callback;
    private IBridgeRequest request;
    private Handler mHandler;

    /**
     * These are the Message what codes; the BridgeResult travels in Message.obj.
     */
    private static final int MESSAGE_RESOLVED = 0, MESSAGE_REJECT = 1;

    @Override
    public final void create(Activity activity, IBridgeRequest request, BridgeCallback callback) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
        // Built with no Looper argument, so it binds to the calling thread's Looper and throws if
        // that thread has none; handleMessage runs on that thread.
        this.mHandler = new Handler(this);
        this.onCreate();
    }

    protected void onCreate() {
    }

    @Override
    public void execute(Gson gson) {
        try {
            this.onExecution(parseArgs(gson), callback);
        } catch (Throwable throwable) {
            rejectByException(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    T parseArgs(Gson gson) {
        Class<T> tClass;
        // The type argument of the nearest generic superclass is read, so a subclass of
        // MapSyncExecution (a plain class) reads the one MapSyncExecution gives.
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Climbs past plain classes. Reaching Object yields null, which ends the loop and falls to
        // Object.class.
        while (genericSuperclass instanceof Class) {
            genericSuperclass = ((Class<?>) genericSuperclass).getGenericSuperclass();
        }
        if (genericSuperclass instanceof ParameterizedType) {
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            if (type instanceof Class) {
                tClass = (Class<T>) type;
            } else if (type instanceof ParameterizedType) {
                // Parsed with its parameters, so Map<String, String> gets string values, numbers
                // included.
                return gson.fromJson(request.getJsonElementArgs(), type);
            } else {
                // A type variable, as from a generic subclass passing its own parameter on, lands
                // here, so Gson builds its generic maps, lists, strings, numbers or booleans.
                tClass = (Class<T>) Object.class;
            }
        } else {
            tClass = (Class<T>) Object.class;
        }
        return gson.fromJson(request.getJsonElementArgs(), tClass);
    }

    @Override
    public final void destroy() {
        // Drops queued results so none reach the callback after destroy. A result sent later is
        // still queued, but it finds callback null and only runs destroy again.
        mHandler.removeMessages(MESSAGE_REJECT);
        mHandler.removeMessages(MESSAGE_RESOLVED);
        this.onDestroy();
        this.activity = null;
        this.callback = null;
    }

    protected void onDestroy() {
    }

    protected abstract void onExecution(T args, BridgeCallback callback);

    public IBridgeRequest getRequest() {
        return request;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Code 0 marks success; reject uses -1 and rejectByException uses -2.
     */
    public <Args> void resolved(Args args) {
        BridgeResult<Args> message = new BridgeResult<>();
        message.setMessage("success");
        message.setCode(0);
        message.setArgs(args);
        sendResolveMessage(message);
    }

    public <Args> void resolved(String desc, Args args) {
        BridgeResult<Args> message = new BridgeResult<>();
        message.setMessage(desc);
        message.setCode(0);
        message.setArgs(args);
        sendResolveMessage(message);
    }

    public void reject(String msg) {
        BridgeResult<String> message = new BridgeResult<>();
        message.setMessage(msg);
        message.setCode(-1);
        sendRejectMessage(message);
    }

    public void rejectByException(Throwable throwable) {
        throwable.printStackTrace();
        BridgeResult<String> message = new BridgeResult<>();
        // This may be null when the throwable has no message.
        message.setMessage(throwable.getMessage());
        message.setCode(-2);
        sendRejectMessage(message);
    }

    void sendResolveMessage(BridgeResult message) {
        // May be called from any thread, as AsyncExecution does; the handler moves delivery to the
        // create thread.
        Message msg = mHandler.obtainMessage(MESSAGE_RESOLVED);
        msg.obj = message;
        msg.sendToTarget();
    }

    void sendRejectMessage(BridgeResult message) {
        Message msg = mHandler.obtainMessage(MESSAGE_REJECT);
        msg.obj = message;
        msg.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_RESOLVED:
                if (callback != null) {
                    callback.success((BridgeResult) msg.obj);
                }
                // The first handled result ends the execution, and destroy removes any other
                // result still queued.
                destroy();
                break;
            case MESSAGE_REJECT:
                if (callback != null) {
                    callback.failed((BridgeResult) msg.obj);
                }
                destroy();
                break;
        }

        // Returning false lets Handler's own handleMessage run as well.
        return false;
    }

}
