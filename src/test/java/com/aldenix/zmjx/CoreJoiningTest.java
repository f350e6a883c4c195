/*
 * Checks, under Robolectric, that the app's service pool, router and bridge are wired to their
 * implementations. Each of the three tests uses one entry point: a service lookup by interface, a
 * route helper that starts an activity, and JSON messages to the bridge. The bridge messages go
 * through a helper that idles the main looper so the answer is delivered before the assertions
 * run.
 */
package com.aldenix.zmjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeResult;
import chao.java.tools.servicepool.ServicePool;

import com.aldenix.services.RouterViewService;
import com.aldenix.services.StorageService;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.serviceimpl.RouterViewServiceImpl;
import com.aldenix.zmjx.serviceimpl.StorageServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service pool, the router and the bridge, joined through the generated registries. */
@RunWith(RobolectricTestRunner.class)
public class CoreJoiningTest {

    /** Keeps the last answer a bridge call gave. */
    static class Answer implements BridgeCallback {
        /**
         * Stays null on a timeout, because timeout() records no result.
         */
        BridgeResult result;
        /**
         * Set by either failed() or timeout(), so it alone does not say which of the two happened.
         */
        boolean failed;

        @Override public void success(BridgeResult message) { result = message; }
        @Override public void failed(BridgeResult message) { result = message; failed = true; }
        @Override public void timeout(String msg) { failed = true; }
    }

    private Answer call(Activity activity, String json) {
        Answer answer = new Answer();
        BridgeHelper.messageToApp(activity, json, answer);
        // The bridge answer arrives through the main looper. Idling it runs the pending work so
        // the answer is in place before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // Any message that times out fails here, since a timeout never fills result.
        assertNotNull("no answer for " + json, answer.result);
        return answer;
    }

    @Test
    public void interfacesResolveToTheirRegisteredImplementations() {
        assertTrue(ServicePool.getService(StorageService.class) instanceof StorageServiceImpl);
        // RouterViewService is implemented by several screens; the registered priority picks the impl
        assertTrue(ServicePool.getService(RouterViewService.class) instanceof RouterViewServiceImpl);
    }

    @Test
    public void routeKeyStartsItsActivity() {
        // Starting the route only queues the launch. Idling lets it run, and the application
        // shadow then reports the intent it received.
        AppRouter.startLogin();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bridgeSavesAndReadsAPreference() {
        // A plain activity that has been set up is enough to serve as the bridge's host.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answer saved = call(activity, "{\"method\":\"/storage/saveToPrefs\",\"args\":{\"key\":\"city\",\"value\":\"Hangzhou\"}}");
        assertEquals("OK", saved.result.getArgs());
        // Reading the key just saved checks that the two bridge paths share the same preference
        // store.
        Answer read = call(activity, "{\"method\":\"/storage/getFromPrefs\",\"args\":{\"key\":\"city\"}}");
        assertEquals("Hangzhou", read.result.getArgs());

        // The message has no args at all. The bridge still answers through failed(), with "unknown
        // path" as its message.
        Answer unknown = call(activity, "{\"method\":\"/no/such/path\"}");
        assertTrue(unknown.failed);
        assertEquals("unknown path", unknown.result.getMessage());
    }
}
