/*
 * Static helpers around the MiPush client. They register the app, bind or unbind a user account,
 * and turn a tapped notification into an activity launch, using the "page" extra as the data URI.
 * Message strings are forwarded to the MsgLiveEvent stored by setMsgLiveEvent. That static field
 * is the only shared state, and notifyMsg does nothing until it has been set.
 */
package com.aldenix.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
    private static MsgLiveEvent<String> msgLiveEvent;
    private static final String MEI_ZU_APP_ID = "YOUR_MEIZU_APP_ID";
    private static final String MEI_ZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    static final int BASIC_CUSTOM_NOTIF_ID = 0x1;
    static final int ADVANCED_CUSTOM_NOTIF_ID = 0x3;
    private static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";


    public static void initCloudChannel(Application applicationContext, String appId, String appKey) {


        // The application context is passed rather than the Application itself.
        MiPushClient.registerPush(applicationContext.getApplicationContext(), appId, appKey);


    }

    private static void createNotificationChannel(Context context) {
        // 创建 NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new
                    NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Durations are in milliseconds, alternating off and on, so vibration starts after a
            // 100 ms wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * 绑定账号
     */
    public static void bindAccount(Context context, String account) {
        // A null or empty account is skipped without calling the SDK; unbindAccount has no such
        // check.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        MiPushClient.setUserAccount(context, account, null);
    }

    /**
     * 解绑账户
     */
    public static void unbindAccount(Context context, String account) {
        MiPushClient.unsetUserAccount(context, account, null);
    }

    /**
     * The page is read from extra parsed as JSON. Invalid JSON or a missing "page" key leaves page
     * null, and SplashActivity is still opened, just without data.
     */
    public static void consume(Context context, String title, String content, String extra) {
        // 处理推送消息
        String page = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject object = new JSONObject(extra);
                if (object.has("page")) {
                    page = object.getString("page");
                    Log.d("TAG", "page : "+page);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Uri uri = null;
        if(!TextUtils.isEmpty(page)){
            uri = Uri.parse(page);
        }
        try {
            // The activity is looked up by name at runtime; if it is absent, the exception is only
            // printed and nothing opens.
            Class crashClass = Class.forName("com.aldenix.zmjx.start.ui.SplashActivity");

            Intent intent = new Intent();
            if(uri != null){
                intent.setData(uri);
            }

            intent.setClass(context, crashClass);
            // NEW_TASK is needed because the context may not be an Activity. CLEAR_TOP reuses an
            // existing instance and finishes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static void consume(Context context, String title, String content, Map<String, String> extra) {
        // 处理推送消息
        String page = null;
        // A non-empty map without a "page" key also yields null, so no data URI is set.
        if (extra.size() > 0) {
            page = extra.get("page");
        }
        Log.d("TAG", "page : "+page);
        Uri uri = null;
        if(!TextUtils.isEmpty(page)){
            uri = Uri.parse(page);
        }

        try {
            Class crashClass = Class.forName("com.aldenix.zmjx.main.MainActivity");

            Intent intent = new Intent();
            if(uri != null){
                intent.setData(uri);
            }
            intent.setClass(context, crashClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    public static void notifyMsg(String msg){
        Log.d("TAG", "msgEvent is null : "+(msgLiveEvent));

        // Messages arriving before setMsgLiveEvent is called are dropped.
        if(msgLiveEvent!=null){
            msgLiveEvent.setValue(msg);
        }
    }

    public static void setMsgLiveEvent(MsgLiveEvent liveEvent){
        // Replaces any previously set event; only the latest one receives later messages.
        msgLiveEvent = liveEvent;
    }
}
