package com.aldenix.zmjx.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.main.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the share tests share: the app started from the launcher against the stand-in backend on a
 * phone with its storage mounted (Fresco's native memory and the media scanner are played by the
 * shadows robolectric.properties names), and helpers to call the bridge, wait, read toasts and find
 * saved pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ShareTestBase {

    protected final Host host = new Host();
    protected MainActivity main;

    @Before
    public void startApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host.launch();
        main = host.waitFor(MainActivity.class, 10_000);
        host.pass(1_000);
    }

    @After
    public void closeApp() {
        host.close();
    }

    /** Calls a bridge path as a web or RN page does (messageToApp). */
    protected void bridge(Activity activity, String path, String args) {
        host.bridge(activity, path, args, 0);
    }

    /**
     * Lets time pass until the condition holds, at most ms of the clock on the wall: downloads,
     * decoding and file writes run on the app's own threads at the machine's speed, while
     * {@link Host#pass} moves the main looper's clock five times faster.
     */
    protected boolean passUntil(long ms, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            host.pass(200);
        }
        return condition.getAsBoolean();
    }

    /**
     * Lets time pass (at most ms on the wall) until the app asks for the system share sheet and
     * returns that request (the chooser is the system's; Host would drop it). Screens of the app
     * that are asked for meanwhile are started.
     */
    protected Intent awaitChooser(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) return next;
                if (next.getComponent() != null) host.show(next);
            }
        }
        return null;
    }

    /** The texts of every toast shown so far (plain and with an icon). */
    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                collect(toast.getView(), texts);
            }
        }
        return texts;
    }

    protected static boolean toastShown(String text) {
        return ShadowToast.showedToast(text) || toasts().contains(text);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Pictures in the phone's gallery folder (DCIM). */
    protected static List<File> gallery() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Returns a saved picture decoded, and keeps it as target/screens/NAME.png for a look. */
    protected static Bitmap keep(File picture, String name) throws IOException {
        byte[] bytes = Files.readAllBytes(picture.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        File copy = new File("target/screens/" + name + ".png");
        copy.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** The text of the QR code on a picture, read with zxing, or null when it has none. */
    protected static String qrText(Bitmap picture) {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)));
        try {
            return new QRCodeReader().decode(bits, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * The device's part: the screen draws frames while the user looks at it (Fresco fades its
     * pictures in over a few frames), then the screen is saved under target/screens.
     */
    protected void look(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            decor.draw(new Canvas(frame));
            host.pass(200);
        }
        Host.png(activity, name);
    }

    protected static String dump(Activity activity) {
        return Host.texts(activity).toString();
    }
}
