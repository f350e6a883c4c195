package com.aldenix.zmjx;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -B -q test -Dtest=AppStart [-Droute=KEY]`. Starts the app from
 * the launcher as a user would, prints each screen's activity and texts, and saves it as a PNG
 * under target/screens/. With -Droute=KEY it then opens that route key through the app's router;
 * -Droute='KEY?name=value' also hands the route string arguments (percent-encode a value with ':');
 * -Dlogin=MOBILE logs in first on the phone-login screen (seeded users of the stand-in backend).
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
        String route = System.getProperty("route");
        if (route != null && !route.isEmpty()) {
            int before = host.shown.size();
            // KEY?name=value&... hands the values over as the route's string arguments
            Uri uri = Uri.parse(route);
            Bundle args = new Bundle();
            for (String name : uri.getQueryParameterNames()) {
                args.putString(name, uri.getQueryParameter(name));
            }
            RouterDefine.instance(uri.getPath()).newRouter().with(args).navigator(main);
            host.pass(3_000);
            report(host.shown.size() > before ? host.top() : main, 4);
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
