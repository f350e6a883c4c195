/*
 * Holds app-wide mutable flags for dialog display, plus the key for a platform intent extra.
 */
package com.aldenix.zmjx.business;

public class AppConstant {
    public static boolean showCutDialog = false;
    public static boolean launchShowCutDialog = false;
    public static boolean showTBAuthDialog = true;
    public static final String EXTRA_DATA_PLATFORM = "extra_data_platform";
}
