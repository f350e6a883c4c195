package com.aldenix.zmjx;

import android.content.Context;

import java.io.File;

/**
 * Robolectric uses this in place of MCApp (its Test<Application> rule). It only does the device's
 * part that Robolectric leaves out: an installed app has a native library folder, which SoLoader reads.
 */
public class TestMCApp extends MCApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        File libs = new File(base.getFilesDir().getParentFile(), "lib");
        libs.mkdirs();
        getApplicationInfo().nativeLibraryDir = libs.getPath();
    }
}
