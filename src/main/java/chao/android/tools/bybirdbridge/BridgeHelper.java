/*
 * Routes a request, given as JSON or as an IBridgeRequest, to an Execution service from
 * ServicePool and starts it. The group is tried first unless the request says to skip it, then the
 * path. Unknown targets and thrown errors are reported through callback.failed; normal results
 * come later from the execution itself.
 */
package chao.android.tools.bybirdbridge;

import android.app.Activity;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;

import com.google.gson.Gson;

@SuppressWarnings("unused")
public class BridgeHelper {

    public static final String BRIDGE_GROUP = "group";
    public static final String BRIDGE_METHOD = "method";
    /**
     * This single shared instance parses incoming requests and is passed to every execution for
     * its args.
     */
    public static final Gson gson = new Gson();

    public static void messageToApp(Activity activity, String messageToApp,
            BridgeCallback callback) {
        // Malformed JSON throws here, outside the other overload's try, so it reaches the caller
        // rather than the callback.
        messageToApp(activity, gson.fromJson(messageToApp, BridgeRequestImpl.class), callback);
    }

    public static void messageToApp(Activity activity, IBridgeRequest request, BridgeCallback callback) {
        try {
            IService service = null;
            if (!request.ignoreGroup()){
                service = ServicePool.getService(request.getGroup());
            }
            if (service == null){
                service = ServicePool.getService(request.getPath());
            }
            // A null service, or one that is not an Execution, takes the unknown-path branch with
            // code 0.
            if (service instanceof Execution) {
                Execution execution = (Execution) service;
                execution.create(activity, request, callback);
                execution.execute(gson);
            } else {
                BridgeResult<String> message = new BridgeResult<>();
                message.setCode(0);
                message.setMessage("unknown path");

                if (callback != null)
                    callback.failed(message);

            }
        } catch (Throwable throwable) {
            // Errors here are logged and reported to the callback.
            throwable.printStackTrace();
            if (callback != null) {
                BridgeResult<String> message = new BridgeResult<>();
                message.setCode(-2);
                // String.valueOf turns a null message into the text "null".
                message.setMessage(String.valueOf(throwable.getMessage()));
                callback.failed(message);
            }
        }
    }
}
