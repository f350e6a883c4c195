/*
 * Wraps the system clipboard. It can write plain text, which is also saved through SPUtils under a
 * fixed key, read the first item's text synchronously, and clear the clip by writing an empty one.
 * It can also hand the text to a Function callback. The callback route uses a posted read on
 * Android Q and later and a direct read before that. Either route passes the first item's text, or
 * an empty string when there is no clip, item or text; nothing is called for a null activity.
 */
package com.aldenix.zmjx.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.aldenix.util.SPUtils;

public class ClipUtil {
    public static void clip(Context context, String textToClip) {
        clip(context, "Label", textToClip);
    }

    public static void clip(Context context, String lable, String textToClip) {
        // The text is stored in SPUtils before the clipboard is written.
        SPUtils.putData("com.zmjx.last.pasteboard.text", textToClip);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(lable, textToClip);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Returns null rather than an empty string when the service, the clip or the first item's text
     * is absent; items after the first are ignored.
     */
    public static String getClip(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return null;
        }

        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                return item.getText().toString();
            }
        }

        return null;
    }

    public static void clearClip(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing writes an empty plain-text clip with a null label instead of removing the clip,
        // so hasPrimaryClip still reports a clip and the callback readers pass "".
        ClipData clipData = ClipData.newPlainText(null, "");
        clipboardManager.setPrimaryClip(clipData);
    }

    public static void getClip(Activity activity, Function fun) {
        if (activity == null) {
            return;
        }
        // From Android Q (API 29) on, the platform limits clipboard reads to apps that have focus,
        // so the read is deferred to a task posted on the window's decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getTextFromClipFromAndroidQ(activity, fun);
        } else {
            getTextFromClip(activity, fun);
        }
    }

    private static void getTextFromClipFromAndroidQ(Activity activity, Function fun) {
        View decorView = activity.getWindow().getDecorView();
        // The runnable runs later on the main thread, so fun is invoked after getClip has already
        // returned.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && clipboard.hasPrimaryClip()) {
                    ClipData clipData = clipboard.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() >= 1) {
                        ClipData.Item item = clipData.getItemAt(0);
                        if (item == null) {
                            fun.invoke("");
                            return;
                        }
                        CharSequence text = item.getText();
                        if (TextUtils.isEmpty(text)) {
                            fun.invoke("");
                        } else {
                            fun.invoke(text.toString());
                        }
                    } else {
                        fun.invoke("");
                    }
                } else {
                    fun.invoke("");
                }
            }
        });
    }

    /**
     * Same checks as the Q branch, but run at once, so fun is called before getClip returns.
     */
    private static void getTextFromClip(Activity activity, Function fun) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() >= 1) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item == null) {
                    fun.invoke("");
                    return;
                }
                CharSequence text = item.getText();
                if (TextUtils.isEmpty(text)) {
                    fun.invoke("");
                } else {
                    fun.invoke(text.toString());
                }
            } else {
                fun.invoke("");
            }
        } else {
            fun.invoke("");
        }
    }

    /**
     * Callback for the asynchronous read; it receives the clip text or "", never null.
     */
    public interface Function {
        void invoke(String tbPwd);
    }
}
