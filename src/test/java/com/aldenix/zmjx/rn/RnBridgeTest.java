/*
 * Checks the React Native host activity and the router bridge that its pages call, from both the
 * RouterModule side and the BridgeHelper side. Tests open MReactActivity with a "page" extra and
 * build RouterModule over that page through RoutePackage. They then send method/args messages and
 * check the settled promise or bridge answer, plus the side effects on storage, the toast, the top
 * activity and the cache directory. No native React engine runs here, so only the code paths that
 * need no JS context are reached.
 */
package com.aldenix.zmjx.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.find.ui.MaterialSearchActivity;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.web.ui.WebActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The React Native page host and the bridge its pages call: route keys sent as the
 * JS side sends them through RouterModule.messageToApp, and as H5/chao send them through
 * BridgeHelper, on an open RN page.
 */
@RunWith(RobolectricTestRunner.class)
public class RnBridgeTest {

    /**
     * JUnit 4 makes a new instance per test, so each test has its own Host; app is the Robolectric
     * application used to build intents.
     */
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The host has no Android native libraries: React Native's engine thread ends with an
     * UnsatisfiedLinkError (libreactnativejni.so). That error is dropped here instead of going to
     * the app's crash reporter; everything else still goes there.
     */
    @After
    public void closeApp() {
        // Closes the host after every test so that RN pages and the activities they pushed do not
        // carry into the next test.
        host.close();
    }

    /** An RN page as NewPageUtil.pushRN opens it. */
    private MReactActivity openRnPage(String page) {
        // The "page" extra names the RN screen the root view renders; the first test checks it as
        // the root view's "page" property.
        return (MReactActivity) host.show(new Intent(app, MReactActivity.class).putExtra("page", page));
    }

    /** RouterModule as React registers it (RoutePackage) for the JS side of a page. */
    private static RouteModule routerModule(Activity page) {
        // onHostResume makes the page the context's current activity. Without it RouterModule has
        // no activity and rejects with NO_ACTIVITY, as the router test shows.
        ReactApplicationContext context = new ReactApplicationContext(page);
        context.onHostResume(page);
        for (NativeModule module : new RoutePackage().createNativeModules(context)) {
            if ("RouterModule".equals(module.getName())) {
                return (RouteModule) module;
            }
        }
        throw new AssertionError("no RouterModule");
    }

    /** JS: RouterModule.messageToApp({method, args}); the value the promise settles with, or null. */
    private JsonObject js(RouteModule module, String method, Map<String, String> args) {
        // When args is null the "args" key is left out completely, not sent as null, matching a JS
        // call with only a method.
        JavaOnlyMap params = args == null ? JavaOnlyMap.of("method", method)
                : JavaOnlyMap.of("method", method, "args", new HashMap<>(args));
        Object[] settled = new Object[1];
        // A resolve stores its first value and a reject stores the whole array. Only a resolved
        // value of JSON object text can be parsed below, so a rejection does not reach the
        // assertions as a result.
        module.messageToApp(params, new PromiseImpl(values -> settled[0] = values[0], values -> settled[0] = values));
        host.pass(300);
        // Null means the promise did not settle within the 300 ms given above, which is how
        // deleteFromPrefs answering nothing is detected.
        return settled[0] == null ? null : JsonParser.parseString((String) settled[0]).getAsJsonObject();
    }

    /** H5/chao: BridgeHelper.messageToApp with the same message; the answer, or null. */
    private BridgeResult bridge(Activity page, String method, String argsJson) {
        // Sends through the host's bridge with a 300 ms wait and keeps only the first answer,
        // which may be null.
        return host.bridge(page, method, argsJson, 300)[0];
    }

    @Test
    public void anRnPageOpensFromTheMineTabAsFarAsTheEngineStart() {
        host.loginByPhone("13800000001");
        MainActivity main = (MainActivity) host.show(new Intent(app, MainActivity.class).setData(Uri.parse("zhimajx://home?tab=4")));
        host.pass(1_000);
        main.findViewById(R.id.setting_btn).performClick();
        MReactActivity page = host.waitFor(MReactActivity.class, 2_000);
        host.pass(1_000);

        ReactRootView root = (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("settingPage", root.getAppProperties().getString("page"));
        ReactInstanceManager engine = root.getReactInstanceManager();
        // The engine did start creating its context, but no React context exists afterwards, and
        // the activity must stay open instead of finishing.
        assertTrue(engine.hasStartedCreatingInitialContext());
        // the engine's native code does not load here: no React context, the page stays open and empty
        assertNull(engine.getCurrentReactContext());
        assertFalse(page.isFinishing());
    }

    @Test
    public void routerModuleGivesJsTheBuildAndAnswersItsMessages() {
        MReactActivity page = openRnPage("settingPage");
        RouteModule module = routerModule(page);

        Map<String, Object> constants = module.getConstants();
        assertEquals("3.7.6", constants.get("VERSION_NAME"));
        assertEquals(113, constants.get("VERSION_CODE"));
        assertEquals("com.aldenix.zmjx", constants.get("APPLICATION_ID"));
        // A key that was never saved reads back as an empty string, not null.
        assertEquals("", module.getStorageSync(JavaOnlyMap.of("key", "never.saved")));

        JsonObject unknown = js(module, "/no/such/path", null);
        assertEquals("unknown path", unknown.get("message").getAsString());

        // with no current activity (the page has gone) the promise is rejected
        ReactApplicationContext detached = new ReactApplicationContext(page);
        RouteModule orphan = (RouteModule) new RoutePackage().createNativeModules(detached).get(0);
        String[] rejected = new String[1];
        // Overriding reject(code, message) catches the rejection code even though PromiseImpl was
        // built with no callbacks.
        orphan.messageToApp(JavaOnlyMap.of("method", "/storage/saveToPrefs"), new PromiseImpl(null, null) {
            @Override
            public void reject(String code, String message) {
                rejected[0] = code;
            }
        });
        assertEquals("NO_ACTIVITY", rejected[0]);
    }

    @Test
    public void storageRoundTripFromRnAndH5() {
        MReactActivity page = openRnPage("settingPage");
        RouteModule module = routerModule(page);

        JsonObject saved = js(module, "/storage/saveToPrefs", Map.of("key", "rn.city", "value", "Hangzhou"));
        assertEquals(0, saved.get("code").getAsInt());
        assertEquals("OK", saved.get("args").getAsString());
        assertEquals("Hangzhou", module.getStorageSync(JavaOnlyMap.of("key", "rn.city")));
        // The value saved from JS is read back both synchronously and through the bridge, so the
        // two sides share one preference store.
        assertEquals("Hangzhou", bridge(page, "/storage/getFromPrefs", "{\"key\":\"rn.city\"}").getArgs());
        // a number is kept as its text
        assertEquals("OK", bridge(page, "/storage/saveToPrefs", "{\"key\":\"rn.count\",\"value\":3}").getArgs());
        assertEquals("3", bridge(page, "/storage/getFromPrefs", "{\"key\":\"rn.count\"}").getArgs());

        // deleting answers nothing; the value is gone afterwards
        assertNull(js(module, "/storage/deleteFromPrefs", Map.of("key", "rn.city")));
        // After the delete, the same key reads back as "", the same as a key never saved.
        assertEquals("", js(module, "/storage/getFromPrefs", Map.of("key", "rn.city")).get("args").getAsString());
    }

    @Test
    public void hudShownAndHiddenOnTheRnPage() {
        MReactActivity page = openRnPage("settingPage");
        RouteModule module = routerModule(page);

        js(module, "/app/showLoading", Map.of("text", "正在加载"));
        // The loading text shows up in the page's own view tree; hideLoading, sent through the
        // other bridge, removes it.
        assertTrue(Host.texts(page).contains("正在加载"));
        bridge(page, "/app/hideLoading", "{}");
        assertFalse(Host.texts(page).contains("正在加载"));

        js(module, "/app/showSuccessWithStatus", Map.of("text", "已保存"));
        // Success and error toasts use a custom view whose second child holds the text, while the
        // info toast is a plain text toast.
        assertEquals("已保存", ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString());
        bridge(page, "/app/showErrorWithStatus", "{\"text\":\"保存失败\"}");
        assertEquals("保存失败", ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString());
        js(module, "/app/showInfoWithStatus", Map.of("text", "已是最新"));
        assertEquals("已是最新", ShadowToast.getTextOfLatestToast());

        // a page that is closing shows no loading
        page.finish();
        // After finish() a showLoading call adds nothing to the page.
        js(module, "/app/showLoading", Map.of("text", "晚了"));
        assertFalse(Host.texts(page).contains("晚了"));
    }

    @Test
    public void pagesArePushedFromTheRnPageAndTheRnPageIsPopped() {
        MReactActivity page = openRnPage("settingPage");
        RouteModule module = routerModule(page);

        // A zhimajx URL, a router path and an http page URL each open their own kind of activity.
        // The first two are closed again so that host.top() shows only the next push.
        js(module, "/app/pushPage", Map.of("url", "zhimajx://loginPage"));
        assertTrue(host.top() instanceof LoginActivity);
        host.top().finish();
        js(module, "/app/router", Map.of("path", "/app/materialSearch"));
        assertTrue(host.top() instanceof MaterialSearchActivity);
        host.top().finish();
        String rules = Host.server.baseUrl() + "h5/rules.html";
        bridge(page, "pushPage", "{\"page\":\"" + rules + "\"}");
        WebActivity web = (WebActivity) host.top();
        assertEquals(rules, web.getIntent().getStringExtra("open_url"));

        // pop and exitRN act only on an RN page: the web page stays
        bridge(web, "pop", "{}");
        bridge(web, "exitRN", "{}");
        assertFalse(web.isFinishing());
        web.finish();
        host.pass(300);

        // pop goes back as the back key does; with no JS running the page closes
        js(module, "pop", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void exitRNClosesTheRnPageAndAnswers() {
        MReactActivity page = openRnPage("settingPage");
        // exitRN answers "OK" and finishes the page it was sent from.
        assertEquals("OK", bridge(page, "exitRN", "{}").getArgs());
        assertTrue(page.isFinishing());
    }

    @Test
    public void cacheSizeAfterClear() throws IOException {
        MReactActivity page = openRnPage("settingPage");
        RouteModule module = routerModule(page);
        File images = new File(page.getCacheDir(), "images");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "a.jpg"))) {
            // Writes 2 × 1024 × 1024 = 2,097,152 bytes, which the size call reports as "2.00MB".
            out.write(new byte[2 * 1024 * 1024]);
        }

        assertEquals("2.00MB", js(module, "/diskCache/cacheDiskSize", null).get("args").getAsString());
        assertEquals("OK", bridge(page, "/diskCache/clearCache", "{}").getArgs());
        assertEquals("0K", js(module, "/diskCache/cacheDiskSize", null).get("args").getAsString());
        // After clearing, the size reads "0K", and the cache directory itself must still exist.
        assertTrue(page.getCacheDir().exists());
    }

    @Test
    public void todayStepsWithoutAStepSensorAreMinusOne() {
        MReactActivity page = openRnPage("taskPage");

        // The host has no step sensor, so both bridge paths answer -1; the bridge side returns it
        // as a Number, not as text.
        assertEquals(-1, js(routerModule(page), "/step/getTodaySteps", null).get("args").getAsInt());
        assertEquals(-1, ((Number) bridge(page, "/step/getTodaySteps", "{}").getArgs()).intValue());
    }
}
