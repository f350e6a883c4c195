/*
 * Handles MiPush SDK callbacks for this app. A tapped notification goes to PushManager.consume,
 * which opens an activity. An arriving notification becomes a message string passed to
 * PushManager.notifyMsg. Command results are logged, and each successful one is stored in the
 * instance fields below, so each field holds the argument of the last successful command of its
 * kind.
 */
package com.aldenix.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MIMessageReceiver extends PushMessageReceiver {
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // 用户点击通知后触发，message对象返回客户端上报给服务器的消息内容
        mMessage = message.getContent();
        // getExtra() returns a Map here, so this calls the Map overload of consume, which opens
        // MainActivity with the "page" extra, if any, as the intent's data URI.
        PushManager.consume(context, message.getTitle(), message.getContent(), message.getExtra());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // 系统收到服务器推送的通知时触发，系统弹出通知前触发，message为服务器传递的消息内容，包括title，content等内容
        mMessage = message.getContent();
        Log.d("PUSH", "mi message : "+ message.getExtra());
        Map<String, String> map = message.getExtra();
        if(map.containsKey("msg")){
            String msg = map.get("msg");
            if(!TextUtils.isEmpty(msg)){
                PushManager.notifyMsg(msg);
            }
        }else{
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", message.getTitle());
                jsonObject.put("content", message.getContent());
                // JSONObject.put with a null value removes the key, so a missing "page" or
                // "picUrl" extra simply leaves that key out of the JSON.
                jsonObject.put("page", map.get("page"));
                jsonObject.put("image", map.get("picUrl"));
                PushManager.notifyMsg(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // 当前命令执行结果
        String command = message.getCommand();
        Log.d("PUSH", "mi command : "+command);
        Log.d("PUSH", "mi result code : "+message.getResultCode());
        List<String> list = message.getCommandArguments();
        // Missing arguments become null, so a successful command with an empty argument list
        // stores null in its field.
        String cmdArg1 = ((list != null && list.size() > 0) ? list.get(0) : null);
        String cmdArg2 = ((list != null && list.size() > 1) ? list.get(1) : null);
        // Each branch stores values only when the result code is 0; a failed command leaves the
        // earlier value in place.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mUserAccount = cmdArg1;
                Log.d("PUSH", "mi account : "+mUserAccount);
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time carries two arguments, stored in order as start and end.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

    }

    /**
     * Registration results also reach this callback, and it writes mRegId just as the "register"
     * branch of onCommandResult does.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        Log.d("PUSH", "mi onReceive : "+command);
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.d("PUSH", "mi regid : "+mRegId);
            }
        }
    }

    /**
     * Pass-through messages are ignored.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {

    }
}
