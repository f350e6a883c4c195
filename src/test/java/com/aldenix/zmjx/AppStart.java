package com.aldenix.zmjx;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeResult;
import chao.android.tools.bybirdbridge.Execution;
import chao.java.tools.servicepool.ServicePool;

import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -B -q test -Dtest=AppStart [-Droute=KEY]`. Starts the app from
 * the launcher as a user would, prints each screen's activity and texts, and saves it as a PNG
 * under target/screens/. With -Droute=KEY it then opens that route key through the app's router;
 * -Droute='KEY?name=value' also hands the route string arguments (percent-encode a value with ':'),
 * a number with a decimal point as a double (a place's coordinates). In a value, {server} stands for the
 * stand-in backend's URL; {device}PATH for that backend file saved on the device first (a video to clip).
 * A bridge handler's key gets its arguments as JSON (a list: imgs=["{server}img/ffd54f.png"]), as pages send it.
 * -Dlogin=MOBILE logs in first on the phone-login screen (seeded users of the stand-in backend).
 * -Dclipboard=TEXT puts the text on the clipboard, then the user leaves the app and comes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        report(host.launch(), 1);
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        host.pass(3_000);
        report(main, 2);
        String mobile = System.getProperty("login");
        if (mobile != null && !mobile.isEmpty()) {
            host.loginByPhone(mobile);
            report(host.top(), 3);
        }
        String clipboard = System.getProperty("clipboard");
        if (clipboard != null && !clipboard.isEmpty()) {
            // the user copies a text elsewhere and comes back to the app
            ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", clipboard));
            host.leaveAndComeBack();
            host.pass(1_500);
            report(host.top(), 4);
        }
        String route = System.getProperty("route");
        if (route != null && !route.isEmpty()) {
            int before = host.shown.size();
            // KEY?name=value&... hands the values over as the route's arguments
            Uri uri = Uri.parse(route);
            Bundle args = new Bundle();
            JsonObject json = new JsonObject();
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name).replace("{server}", Host.server.baseUrl());
                if (value.startsWith("{device}")) {
                    value = Host.saveOnDevice(value.substring("{device}".length())).getPath();
                }
                JsonElement parsed = parse(value);
                json.add(name, parsed);
                if (parsed.isJsonPrimitive() && parsed.getAsJsonPrimitive().isNumber() && value.contains(".")) {
                    args.putDouble(name, parsed.getAsDouble());
                } else {
                    args.putString(name, value);
                }
            }
            Class<?> target = ServicePool.getServiceClass(uri.getPath());
            if (target != null && Execution.class.isAssignableFrom(target)) {
                // a bridge handler: sent as an H5 or RN page sends it, the values as JSON
                JsonObject message = new JsonObject();
                message.addProperty("method", uri.getPath());
                message.add("args", json);
                BridgeHelper.messageToApp(main, message.toString(), new BridgeCallback() {
                    @Override public void success(BridgeResult answer) { System.out.println("== bridge answer " + BridgeHelper.gson.toJson(answer)); }
                    @Override public void failed(BridgeResult answer) { System.out.println("== bridge failed " + BridgeHelper.gson.toJson(answer)); }
                    @Override public void timeout(String answer) { System.out.println("== bridge timeout " + answer); }
                });
            } else {
                RouterDefine.instance(uri.getPath()).newRouter().with(args).navigator(main);
            }
            host.pass(3_000);
            report(host.shown.size() > before ? host.top() : main, 5);
        }
    }

    /** A value that is JSON (a number, a list) as such, any other as a string. */
    private static JsonElement parse(String value) {
        try {
            JsonElement parsed = JsonParser.parseString(value);
            return parsed.isJsonArray() || parsed.isJsonObject() || (parsed.isJsonPrimitive() && parsed.getAsJsonPrimitive().isNumber()) ? parsed : new JsonPrimitive(value);
        } catch (RuntimeException e) {
            return new JsonPrimitive(value);
        }
    }

    private static void report(Activity activity, int n) throws Exception {
        String name = n + "-" + activity.getClass().getSimpleName();
        System.out.println("== screen " + activity.getClass().getName() + " -> " + Host.png(activity, name));
        for (String text : Host.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
