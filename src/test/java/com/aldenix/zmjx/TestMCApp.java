package com.aldenix.zmjx;

import android.content.Context;

import java.io.File;

/**
 * Robolectric uses this in place of MCApp (its Test<Application> rule). It only does the device's
 * part that Robolectric leaves out: an installed app has a native library folder, which SoLoader
 * reads; and a device has the app's native libraries, which a desktop JVM lacks, so a thread that
 * dies only because one of them can't load (React Native's engine, Fresco's decoder) is not taken
 * for an app crash.
 */
public class TestMCApp extends MCApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        File libs = new File(base.getFilesDir().getParentFile(), "lib");
        libs.mkdirs();
        getApplicationInfo().nativeLibraryDir = libs.getPath();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (error instanceof UnsatisfiedLinkError) {
                System.err.println("no native library on this host (" + thread.getName() + "): " + error.getMessage());
            } else {
                appHandler.uncaughtException(thread, error);
            }
        });
    }
}
