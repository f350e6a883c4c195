/*
 * Shows system toasts, either plain or as a centred dark panel with an icon above the message.
 * Each public show method drops null contexts and empty messages and switches to the application
 * context. It then hands toast creation to runOnMain, which runs it at once on the main thread or
 * posts it to the main looper from any other thread.
 */
package com.aldenix.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts that can be shown from any thread; empty messages are not shown.
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so posts from background threads run on the
     * UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * @param longDuration true for {@link Toast#LENGTH_LONG}
     */
    public static void show(Context context, String msg, boolean longDuration) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // The application context lets the toast outlive the calling activity without holding on
        // to it.
        final Context app = context.getApplicationContext();
        runOnMain(() -> Toast.makeText(app, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /**
     * A centred toast with an icon above the message (e.g. a success or error mark).
     */
    public static void show(Context context, String msg, int iconRes) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        final Context app = context.getApplicationContext();
        runOnMain(() -> {
            float density = app.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);

            LinearLayout layout = new LinearLayout(app);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            // At density 2 the padding is 32 px, the panel is at least 240 px wide and the icon is
            // 72 px square.
            layout.setMinimumWidth((int) (120 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(8 * density);
            layout.setBackground(background);

            ImageView icon = new ImageView(app);
            icon.setImageResource(iconRes);
            int iconSize = (int) (36 * density);
            layout.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView text = new TextView(app);
            text.setText(msg);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (8 * density);
            layout.addView(text, textParams);

            // A toast built with the constructor needs setView before show. The custom layout
            // replaces the default look, and this variant always uses the short duration.
            Toast toast = new Toast(app);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // Comparing loopers tells whether the caller is already on the main thread. If so, the
        // toast is shown synchronously; otherwise it appears only once the main queue reaches the
        // post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
