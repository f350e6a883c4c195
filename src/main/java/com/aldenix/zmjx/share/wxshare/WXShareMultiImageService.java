package com.aldenix.zmjx.share.wxshare;

import android.accessibilityservice.AccessibilityService;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessibility service the user can switch on to share several pictures to the WeChat timeline
 * at once. WeChat's timeline screen accepts one picture by intent; the others were saved to the
 * gallery beforehand (ShareInfo counts them). While ShareInfo is in auto mode this service, only
 * inside WeChat:
 * <ul>
 * <li>on the timeline editor, fills in the share text and taps the "add" tile once;</li>
 * <li>in the picture picker, ticks the newest waiting pictures and taps "完成" (done).</li>
 * </ul>
 * After the pictures are picked, auto mode ends. Declared in the manifest with
 * BIND_ACCESSIBILITY_SERVICE; WXShareHelper finds it by this class name.
 */
public class WXShareMultiImageService extends AccessibilityService {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String TIMELINE_EDITOR = "SnsUploadUI";
    private static final String ALBUM_PICKER = "AlbumPreviewUI";

    private boolean textFilled;
    private boolean addTapped;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        ShareInfo info = ShareInfo.getInstance();
        if (!info.isAuto() || event == null || !WX_PACKAGE.equals(String.valueOf(event.getPackageName()))) {
            return;
        }
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        String className = String.valueOf(event.getClassName());
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (className.contains(TIMELINE_EDITOR)) {
            onTimelineEditor(root, info);
        } else if (className.contains(ALBUM_PICKER)) {
            onAlbumPicker(root, info);
        }
    }

    private void onTimelineEditor(AccessibilityNodeInfo root, ShareInfo info) {
        if (!textFilled && info.hasText()) {
            AccessibilityNodeInfo edit = findFirst(root, "android.widget.EditText");
            if (edit != null) {
                Bundle args = new Bundle();
                args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, info.getText());
                edit.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args);
                textFilled = true;
            }
        }
        if (!addTapped && info.getWaitingImageCount() > 0) {
            for (AccessibilityNodeInfo node : findAll(root, null)) {
                CharSequence desc = node.getContentDescription();
                if (desc != null && desc.toString().contains("添加") && clickSelfOrParent(node)) {
                    addTapped = true;
                    break;
                }
            }
        }
        if (textFilled && info.getWaitingImageCount() == 0) {
            finish(info);
        }
    }

    private void onAlbumPicker(AccessibilityNodeInfo root, ShareInfo info) {
        int waiting = info.getWaitingImageCount();
        if (waiting <= 0) {
            return;
        }
        int picked = 0;
        for (AccessibilityNodeInfo box : findAll(root, "android.widget.CheckBox")) {
            if (picked >= waiting) {
                break;
            }
            if (!box.isChecked() && clickSelfOrParent(box)) {
                picked++;
            }
        }
        List<AccessibilityNodeInfo> done = root.findAccessibilityNodeInfosByText("完成");
        if (done != null) {
            for (AccessibilityNodeInfo node : done) {
                if (clickSelfOrParent(node)) {
                    break;
                }
            }
        }
        info.setImageCount(info.getSelectedImageCount() + picked, 0);
        finish(info);
    }

    private void finish(ShareInfo info) {
        info.setAuto(false);
        textFilled = false;
        addTapped = false;
    }

    private static boolean clickSelfOrParent(AccessibilityNodeInfo node) {
        AccessibilityNodeInfo current = node;
        while (current != null) {
            if (current.isClickable()) {
                return current.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
            current = current.getParent();
        }
        return false;
    }

    private static AccessibilityNodeInfo findFirst(AccessibilityNodeInfo root, String className) {
        List<AccessibilityNodeInfo> all = findAll(root, className);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * All nodes under root in document order, or only those of the given class name.
     */
    private static List<AccessibilityNodeInfo> findAll(AccessibilityNodeInfo root, String className) {
        List<AccessibilityNodeInfo> result = new ArrayList<>();
        collect(root, className, result);
        return result;
    }

    private static void collect(AccessibilityNodeInfo node, String className, List<AccessibilityNodeInfo> out) {
        if (node == null) {
            return;
        }
        if (className == null || TextUtils.equals(className, node.getClassName())) {
            out.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collect(node.getChild(i), className, out);
        }
    }

    @Override
    public void onInterrupt() {
    }
}
