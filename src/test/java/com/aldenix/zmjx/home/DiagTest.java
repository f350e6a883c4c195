package com.aldenix.zmjx.home;

import android.app.Activity;
import android.os.Bundle;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.business.route.RouterDefine;
import com.aldenix.zmjx.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiagTest {
    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    static void report(Activity a, String name) throws Exception {
        System.out.println("== " + name + " " + a.getClass().getName() + " -> " + Host.png(a, "d-" + name));
        for (String t : Host.texts(a)) System.out.println("   " + t);
        rv(a.getWindow().getDecorView(), "");
    }

    static void rv(android.view.View v, String ind) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) v;
            System.out.println(" RV " + r.getResources().getResourceEntryName(r.getId() == -1 ? android.R.id.empty : r.getId()) + " items=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " size=" + r.getWidth() + "x" + r.getHeight() + " children=" + r.getChildCount() + " shown=" + r.isShown());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) rv(g.getChildAt(i), ind + " ");
        }
    }

    void route(MainActivity main, String key, Bundle args, String name) throws Exception {
        int before = host.shown.size();
        RouterDefine.instance(key).newRouter().with(args).navigator(main);
        host.pass(3_000);
        report(host.top(), name);
        if (host.shown.size() > before) {
            host.top().finish();
            host.pass(300);
        }
    }

    @Test
    public void diag() throws Exception {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        host.pass(3_000);
        String which = System.getProperty("diag", "");
        for (String step : which.split(",")) {
            if (step.isEmpty()) continue;
            if (step.equals("login")) { host.loginByPhone("13800000001"); continue; }
            if (step.startsWith("tab")) {
                int id = new int[]{com.aldenix.zmjx.R.id.menu_home, com.aldenix.zmjx.R.id.menu_sign}[Integer.parseInt(step.substring(3))];
                main.findViewById(id).performClick();
                host.pass(3_000);
                report(host.top(), step);
                continue;
            }
            android.net.Uri uri = android.net.Uri.parse(step);
            Bundle args = new Bundle();
            for (String n : uri.getQueryParameterNames()) args.putString(n, uri.getQueryParameter(n));
            route(main, uri.getPath(), args, uri.getPath().replace('/', '_'));
        }
        report(main, "main");
    }
}
