/*
 * Plays one-shot vibrations of fixed lengths through the application context held by MCApp; both
 * public methods pass their duration to one private method that quietly does nothing when no
 * context, vibrator service or vibrator hardware is available.
 */
package com.aldenix.zmjx.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.aldenix.zmjx.MCApp;

/**
 * Short haptic feedback through the application context.
 */
public class VibrateHelper {

    private static final long REFRESH_MS = 30;
    private static final long LIGHT_MS = 15;

    /**
     * Played when a pull-to-refresh is triggered.
     */
    public static void refreshVibrate() {
        vibrate(REFRESH_MS);
    }

    /**
     * A lighter tick for taps.
     */
    public static void lightVibrate() {
        vibrate(LIGHT_MS);
    }

    private static void vibrate(long millis) {
        if (MCApp.appContext == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) MCApp.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists only from API 26 (O), so older devices fall back to the plain
        // millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
