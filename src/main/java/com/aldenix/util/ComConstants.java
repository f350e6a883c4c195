/*
 * Shared base constants: the first UI-update code, plus the key strings for a command, its data
 * and its extra data.
 */
package com.aldenix.util;

public interface ComConstants {
    public static final int UPDATE_UI_START = 1;
    public final static String EXTRA_CMD = "extra_cmd";
    public final static String EXTRA_DATA = "extra_data";
    public final static String EXTRA_DATA_EX = "extra_data_ex";
}
