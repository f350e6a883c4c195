package com.aldenix.zmjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.appversion.UpdateDialog;
import com.aldenix.zmjx.home.ui.PrivacyDialog;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.main.MainActivity;
import com.aldenix.zmjx.rn.MReactActivity;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.web.ui.WebActivity;
import com.androidkun.xtablayout.XTabLayout;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The start chain MCApp → SplashActivity → MainActivity and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Built per test, so each test starts the app with fresh screens.
     */
    private final Host host = new Host();

    @After
    public void closeApp() {
        // Destroys the screens the test opened.
        host.close();
    }

    private static List<String> tabTexts(XTabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of failing.
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    @Test
    public void coldStartShowsTheHomeCategoriesFromTheBackend() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        host.pass(2_000);
        List<String> tabs = tabTexts(main.findViewById(R.id.tab_layout));
        assertTrue(tabs.toString(), tabs.contains("女装") && tabs.contains("数码"));
        // The pager still shows the first page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void lowMemoryReachesTheImageCachesTrim() {
        host.launch();
        host.waitFor(MainActivity.class, 10_000);
        RuntimeEnvironment.getApplication().onLowMemory();
        // The trim is checked through the log line it writes under the tag "TAG".
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.startsWith("Fresco onCreate suggestedTrimRatio")));
    }

    @Test
    public void theFirstStartAsksForThePrivacyConsentOnce() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        host.pass(1_000);
        // The consent dialog is found by its class name used as the fragment tag.
        PrivacyDialog consent = (PrivacyDialog) main.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.class.getName());
        assertTrue(consent.getDialog().isShowing());
        consent.getDialog().findViewById(R.id.privacy_dialog_agree).performClick();
        host.pass(500);
        // Agreeing stores agreementFlag as true and removes the fragment.
        assertTrue(SPUtils.getData("agreementFlag", false));
        assertFalse(consent.isAdded());
    }

    @Test
    public void aLoggedOutTapOnALockedTabOpensLogin() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        main.findViewById(R.id.menu_material).performClick();
        host.pass(1_000);
        assertTrue(host.top() instanceof LoginActivity);
        // The pager stays on the first page, since the locked tab is not selected.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void aHomeLinkSelectsItsTabForALoggedInUser() {
        // With no screen shown, loginByPhone opens the login screen itself.
        host.loginByPhone("13800000001");
        assertTrue(SPUtils.getData("login_stats", false));
        // Host.show either hands the link to the main screen already in the stack, which is
        // singleTask, or creates one; the cast holds for both.
        MainActivity main = (MainActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("zhimajx://home?tab=3")));
        host.pass(1_000);
        // tab=3 selects the pager's fourth page, index 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void anActivityLinkOpensThePageTheBackendGivesForTheUser() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        host.loginByPhone("13800000001");
        NewPageUtil.pushPage(main, "zhimajx://activity?url=https://h5.shop.example/act/618.html");
        WebActivity page = host.waitFor(WebActivity.class, 3_000);
        assertEquals("https://h5.shop.example/act/618.html?userId=100001&code=A7K2Q9", page.getIntent().getStringExtra("open_url"));
    }

    @Test
    public void aHomeLinkWithATabThatIsNotANumberKeepsTheMainScreen() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // the user opens a home link whose tab is not a number
        NewPageUtil.pushPage(main, "zhimajx://home?tab=x");
        host.pass(1_000);
        // The same main screen stays on top: no new screen opens and none replaces it.
        assertSame(main, host.top());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void aWebLinkAddsItsRedirectRuleAsTheFirstParameterOfAPlainUrl() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        // the user opens a web link whose page address has no parameters yet
        NewPageUtil.pushPage(main, "zhimajx://webPage?webUrl=https://h5.shop.example/help.html&allowRedirectToThirdApp=false");
        WebActivity page = host.waitFor(WebActivity.class, 3_000);
        // The address had no "?", so the rule joins it with "?" as its first parameter.
        assertEquals("https://h5.shop.example/help.html?allowRedirectToThirdApp=false", page.getIntent().getStringExtra("open_url"));
    }

    @Test
    public void theControlSwitchFromTheBackendIsKeptAndTheStartGoesOn() {
        Host.server.setControlSwitch(true);
        try {
            host.launch();
            host.waitFor(MainActivity.class, 10_000);
            assertTrue(SPUtils.getData("ads_switch", false));
        } finally {
            // The server is static and shared by every test, so the switch is reset here.
            Host.server.setControlSwitch(false);
        }
    }

    @Test
    public void rxErrorsFromTheNetworkAreDroppedAndBugsArePassedOn() {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            // A network error (IOException) must reach no handler.
            RxJavaPlugins.onError(new IOException("offline"));
            assertTrue(uncaught.isEmpty());
            NullPointerException bug = new NullPointerException("bug");
            RxJavaPlugins.onError(bug);
            // A bug reaches the default handler exactly once, as the same object.
            assertEquals(1, uncaught.size());
            assertSame(bug, uncaught.get(0));
        } finally {
            // The previous handler is put back so later tests keep the usual crash reporting.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void comingToTheForegroundChecksTheVersion() {
        Host.server.publishAppVersion(114, "3.8.0", "新增消息中心", false);
        try {
            // the app comes to the foreground on a screen that does not check the version itself
            LoginActivity login = (LoginActivity) host.show(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            host.pass(2_000);
            UpdateDialog update = (UpdateDialog) login.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof UpdateDialog).findFirst().orElseThrow(() -> new AssertionError("no update dialog"));
            update.getDialog().findViewById(R.id.update_pause).performClick();
        } finally {
            // The version is withdrawn even on failure so later starts see no update.
            Host.server.withdrawAppVersion(114);
        }
    }

    @Test
    public void aCopiedTitleIsSearchedWhenTheAppComesBackToTheMainScreen() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 10_000);
        host.pass(1_000);
        // a page opened over the main screen and closed again
        host.show(new Intent(main, MReactActivity.class).putExtra("page", "taskPage")).finish();
        host.pass(500);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("title", "碎花雪纺收腰连衣裙夏季新款"));
        // Pauses, stops, restarts and resumes the main screen, as leaving and coming back does.
        host.leaveAndComeBack();
        host.pass(1_500);
        // The copied title shows up among the texts on the main screen or a dialog over it.
        assertTrue(Host.texts(main).toString(), Host.texts(main).contains("碎花雪纺收腰连衣裙夏季新款"));
    }
}
