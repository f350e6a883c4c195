package com.aldenix.zmjx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeResult;

import com.aldenix.standin.StandInServer;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.login.ui.LoginActivity;
import com.aldenix.zmjx.start.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Does the device's part under Robolectric and no more: runs the stand-in backend and points the
 * app at it, grants what a user would grant, starts each activity the app asks for, lets time pass
 * and shows what is on the screen.
 */
public class Host {

    public static final StandInServer server = StandInServer.start();

    public final List<Activity> shown = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** Screens under another one: paused, and stopped when the one above hides them. */
    private final Set<Activity> paused = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();

    public Host() {
        server.pointAppAt();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // the app's declared services that it may bind (none guarded by a permission): binding hands over their binder
        try {
            for (ServiceInfo service : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                if (service.permission != null) continue;
                Intent intent = new Intent().setClassName(app, service.name);
                Class<? extends Service> type = Class.forName(service.name).asSubclass(Service.class);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                        Robolectric.setupService(type).onBind(intent));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // the device's media player opens what it can read: a URL or a file holding an MP4 movie header
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            long millis = videoMillis(read(ReflectionHelpers.getField(source, "dataSource")));
            return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) millis, 0);
        });
    }

    /**
     * A file of the stand-in backend (its path, e.g. "video/600104.mp4") as the user has it on the device, saved
     * in the app's storage folder; a video's length is what the device's media retriever reads from it.
     */
    public static File saveOnDevice(String serverPath) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), serverPath.replace('/', '-'));
        byte[] bytes = read(server.baseUrl() + serverPath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        long millis = videoMillis(bytes);
        if (millis >= 0) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        }
        return file;
    }

    /** The bytes at a URL or file path, or none when it can't be read. */
    private static byte[] read(String source) {
        try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** The length in ms an MP4 file's movie header (mvhd, version 0) gives, or -1 when it has none. */
    private static long videoMillis(byte[] mp4) {
        for (int i = 4; i + 24 <= mp4.length; i++) {
            if (mp4[i] == 'm' && mp4[i + 1] == 'v' && mp4[i + 2] == 'h' && mp4[i + 3] == 'd') {
                // after the type: version and flags, creation and modification times, time scale, duration
                long scale = ByteBuffer.wrap(mp4).getInt(i + 16);
                return scale <= 0 ? -1 : (ByteBuffer.wrap(mp4).getInt(i + 20) & 0xFFFFFFFFL) * 1000 / scale;
            }
        }
        return -1;
    }

    /** Taps the launcher icon. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return show(intent);
    }

    /**
     * Starts an activity as the system would, keeping the task's stack (CLEAR_TOP, SINGLE_TOP, the manifest's
     * singleTask): the screen underneath is paused before the new one resumes, and stopped after it unless the
     * new one lets it show through.
     */
    @SuppressWarnings("unchecked")
    public Activity show(Intent intent) {
        String name = intent.getComponent().getClassName();
        boolean singleTask = launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                Activity existing = shown.get(i);
                if (existing.getClass().getName().equals(name) && !existing.isFinishing()) {
                    for (int j = shown.size() - 1; j > i; j--) {
                        shown.get(j).finish();
                        end(shown.remove(j));
                    }
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || singleTask) {
                        controllers.get(existing).newIntent(intent);
                        uncover(existing);
                        return existing;
                    }
                    existing.finish();
                    end(shown.remove(i));
                    break;
                }
            }
        }
        Activity under = shown.isEmpty() ? null : top();
        if (under != null && paused.add(under)) controllers.get(under).pause();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            shown.add(controller.get());
            TypedArray theme = controller.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            if (under != null && !theme.getBoolean(0, false) && stopped.add(under)) controllers.get(under).stop();
            theme.recycle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** The screen comes back on top: started again if it was stopped, then resumed. */
    private void uncover(Activity activity) {
        if (stopped.remove(activity)) controllers.get(activity).restart();
        if (paused.remove(activity)) controllers.get(activity).resume();
    }

    /** Lets ms of app time pass (and real time for the network), starting what the app asks to start. */
    public void pass(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isFinishing() && shown.size() > 1) {
                    Activity finished = shown.remove(i);
                    if (i == shown.size()) { // the top screen: it is paused, the one under it comes back, then it ends
                        if (paused.add(finished)) controllers.get(finished).pause();
                        uncover(top());
                    }
                    end(finished);
                }
            }
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    show(next);
                }
            }
        }
    }

    /** The user leaves the app (home button) and comes back to it: the top screen is stopped, then started again. */
    public void leaveAndComeBack() {
        controllers.get(top()).pause().stop().restart().resume();
    }

    /**
     * A page's message to the app through the chao bridge, as a web or RN page sends it, then ms of time; answer[0]
     * holds the app's answer (success or failure) once one has come.
     */
    public BridgeResult[] bridge(Activity page, String method, String argsJson, long ms) {
        BridgeResult[] answer = new BridgeResult[1];
        BridgeHelper.messageToApp(page, "{\"method\":\"" + method + "\",\"args\":" + argsJson + "}", new BridgeCallback() {
            @Override public void success(BridgeResult message) { answer[0] = message; }
            @Override public void failed(BridgeResult message) { answer[0] = message; }
            @Override public void timeout(String msg) { }
        });
        pass(ms);
        return answer;
    }

    /** Logs in as a user would: the login screen (the open one, or else opened), phone login, the number, the code from the SMS. */
    public void loginByPhone(String mobile) {
        if (shown.isEmpty() || !(top() instanceof LoginActivity)) {
            AppRouter.startLogin();
            pass(500);
        }
        top().findViewById(R.id.phone_login_btn).performClick();
        pass(500);
        Activity login = top();
        ((EditText) login.findViewById(R.id.phone_edt)).setText(mobile);
        login.findViewById(R.id.get_sms_btn).performClick();
        pass(1_000);
        ((EditText) login.findViewById(R.id.sms_code_edt)).setText(server.lastSmsCode(mobile));
        login.findViewById(R.id.login_btn).performClick();
        pass(2_000);
    }

    /** Waits up to ms of app time until an activity of the type shows. */
    public <T extends Activity> T waitFor(Class<T> type, long ms) {
        for (long t = 0; t <= ms; t += 500) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (type.isInstance(shown.get(i))) {
                    return type.cast(shown.get(i));
                }
            }
            pass(500);
        }
        throw new AssertionError(type.getSimpleName() + " did not show; shown: " + shown);
    }

    /** Destroys a finished activity, as the system does once it is off the screen. */
    private void end(Activity activity) {
        if (!activity.isDestroyed()) {
            ActivityController<? extends Activity> controller = controllers.remove(activity);
            if (!paused.remove(activity)) controller.pause();
            if (!stopped.remove(activity)) controller.stop();
            controller.destroy();
        }
    }

    /** Ends the app as the system does when it goes away: every activity still there is destroyed. */
    public void close() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            end(shown.get(i));
        }
        shown.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Activity top() {
        return shown.get(shown.size() - 1);
    }

    /** The texts a user sees on the activity and on a dialog over it. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : showingDialogs()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The dialogs on the screen, each once (Robolectric lists a dialog once per show). */
    private static List<Dialog> showingDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The screen a dialog was made on: its context, unwrapped. */
    private static Context screenOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Saves what the activity and its dialogs show as target/screens/NAME.png. */
    public static File png(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // a screen is drawn frame after frame: a picture fading in on the first frame has shown by a later one
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : showingDialogs()) {
            if (screenOf(dialog) != activity) {
                continue;
            }
            View window = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            if ((attributes.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(attributes.dimAmount * 255), 0, 0, 0));
            }
            boolean bottom = (attributes.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f,
                    bottom ? bitmap.getHeight() - window.getHeight() : (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
