package com.aldenix.zmjx.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * URL checks.
 */
public class UrlUtils {

    /**
     * True when the whole text is a web address, with or without scheme ("https://a.com/x",
     * "a.com"). Page titles are checked with this so an address is not shown as a title.
     */
    public static boolean isUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String s = text.trim();
        return s.startsWith("http://") || s.startsWith("https://") || s.startsWith("file://")
                || Patterns.WEB_URL.matcher(s).matches();
    }
}
