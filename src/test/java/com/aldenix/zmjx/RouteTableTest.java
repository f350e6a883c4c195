/*
 * Starts the app through Host, waits for the main screen, then walks every route key gathered from
 * the path service table and the router's "app", "media" and "user" groups, navigating to each
 * from the current top screen with the arguments the app's own callers pass. An activity target
 * counts as opened when a lifecycle callback saw it created, or, for the main screen, when it is
 * on top again. A dialog fragment target counts when its dialog exists, and any other target
 * passes once navigation throws nothing. Failures are collected so one assertion reports them all.
 */
package com.aldenix.zmjx;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import chao.java.tools.servicepool.PathServices;
import chao.java.tools.servicepool.gen.PathServicesInstance;

import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.main.MainActivity;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Every route key of the route tables opens its target through the app's router, from the started app. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    private final Host host = new Host();

    @After
    public void closeApp() {
        // Destroys every screen the test left behind.
        host.close();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Class<?>> routeTable() throws Exception {
        // A TreeMap walks the keys in sorted order, so each run visits them in the same order; a
        // key in both sources keeps the router group's destination, which is put last.
        Map<String, Class<?>> table = new TreeMap<>();
        // The path table is read from the private "services" field by reflection.
        Field services = PathServices.class.getDeclaredField("services");
        services.setAccessible(true);
        table.putAll((Map<String, Class<?>>) services.get(new PathServicesInstance()));
        for (String group : new String[]{"app", "media", "user"}) {
            Map<String, RouteMeta> atlas = new TreeMap<>();
            ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
                    .getDeclaredConstructor().newInstance()).loadInto(atlas);
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                table.put(route.getKey(), route.getValue().getDestination());
            }
        }
        return table;
    }

    /**
     * A non-fragment screen can show no fragment, so it never matches.
     */
    private static boolean showsFragment(Activity activity, Class<?> type) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // A DialogFragment counts only while it has a dialog; any other fragment counts once
            // it is in the manager.
            if (type.isInstance(fragment) && (!(fragment instanceof DialogFragment) || ((DialogFragment) fragment).getDialog() != null)) {
                return true;
            }
        }
        return false;
    }

    /** The arguments the app's own callers hand these keys (the others are opened without any). */
    private static Bundle argumentsFor(String key) {
        // Keys not listed below get this empty bundle.
        Bundle args = new Bundle();
        switch (key) {
            case "/app/categoryActivity":
                args.putLong("cid", 1);
                args.putString("catName", "女装");
                break;
            case "/app/webview":
                args.putString("open_url", Host.server.baseUrl());
                break;
            case "/app/videoClip":
                args.putString("videoPath", "/sdcard/DCIM/none.mp4");
                break;
            case "/poster/simplePoster":
                args.putString("bgUrl", Host.server.baseUrl() + "img/90a4ae.png");
                args.putString("qrCode", "zhimajx://home");
                break;
            case "/share/livePoster":
                args.putString("shareText", "x?liveType=1:id=31001");
                break;
            case "/tools/download":
                args.putString("url", Host.server.baseUrl() + "download/app-3.7.6.apk");
                break;
            default:
                break;
        }
        return args;
    }

    @Test
    public void everyRouteKeyOpensItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Class<?>> created = new ArrayList<>();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Records every activity created; the list is cleared before each key, so it holds
            // only what that navigation made.
            @Override public void onActivityCreated(Activity activity, Bundle state) { created.add(activity.getClass()); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // A further second of app time lets the start work after the main screen finish first.
        host.pass(1_000);
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, Class<?>> route : routeTable().entrySet()) {
            Class<?> target = route.getValue();
            // After the cleanup below this is the main screen, or the only screen left.
            Activity from = host.top();
            created.clear();
            try {
                RouterDefine.instance(route.getKey()).newRouter().with(argumentsFor(route.getKey())).navigator(from);
                // 300 ms lets the started activity reach Host, which builds it while time passes.
                host.pass(300);
                // the main screen (singleTask) is brought to the top with the new intent rather than created again
                boolean opened = Activity.class.isAssignableFrom(target)
                        ? created.contains(target) || target == MainActivity.class && host.top() == main
                        : !DialogFragment.class.isAssignableFrom(target) || showsFragment(host.top(), target);
                if (!opened) {
                    failed.add(route.getKey() + " -> " + target.getSimpleName() + ": not opened (top " + host.top().getClass().getSimpleName() + ")");
                }
            } catch (Throwable e) {
                failed.add(route.getKey() + " -> " + target.getSimpleName() + ": " + e);
            }
            // back to the main screen for the next key
            while (host.top() != main && host.shown.size() > 1) {
                host.top().finish();
                host.pass(100);
            }
        }
        System.out.println("Route keys that failed (" + failed.size() + "):");
        failed.forEach(f -> System.out.println("  " + f));
        // The message lists every failed key, one per line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
