/*
 * Decides from an UpdateModel whether the running app should prompt for an upgrade and, if so,
 * shows UpdateDialog after a delay. check compares the installed version name with the model's
 * minimum and target versions through compareVersion, giving a flag where values above zero show
 * the dialog and 2 also makes closing it finish the activity. checkUpgrade posts the dialog on the
 * decor view three seconds later and rechecks that the activity is still alive before acting.
 */
package com.aldenix.zmjx.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.aldenix.appupdate.UpdateModel;

public class UpdateHelper {


    /**
     * @return 小于等于0：不需要更新，1:弹窗更新,可以忽略，2：弹窗更新，不可忽略
     */
    private static int check(Context context, UpdateModel upgradeModel) {
        String verName = getVerName(context);
        //判断当前版本是否小于服务器提供的最小版本
        int isLow = compareVersion(verName, upgradeModel.getMiniVersion());
        // For example installed 1.2 with minimum 1.5 gives -1, which is returned and treated by
        // checkUpgrade as no prompt.
        if (isLow < 0) {
            return isLow;
        } else {
            // Positive only when the model's version is newer, e.g. 2.1 against installed 2.0.9:
            // parts 2 and 2 match, then 1 - 0 > 0, giving 1.
            int cover = compareVersion(upgradeModel.getVersion(), verName);
            //强制更新
            if (cover >= 1 && upgradeModel.isForce()) {
                // The force flag only matters when a newer version exists.
                cover = 2;
            }
            //弹窗更新，可以忽略
            return cover;
        }
    }

    private static String getVerName(Context context) {
        // Remains empty when the package lookup fails.
        String verName = "";
        try {
            verName = context.
                    getPackageManager().
                    getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * @return 1：版本1大于版本2
     */
    private static int compareVersion(String version1, String version2) {
        // An empty second version or identical strings count as equal; version1 must be non-null.
        if (TextUtils.isEmpty(version2) || version1.equals(version2)) {
            return 0;
        }
        String version1Array[] = version1.split("\\.");
        String version2Array[] = version2.split("\\.");
        Log.d("TAG", "version1Array==" + version1Array.length);
        Log.d("TAG", "version2Array==" + version2Array.length);
        int minLen = Math.min(version1Array.length, version2Array.length);

        Log.d("TAG", "verTag2=2222=" + version1Array[0]);

        int diff = 0, i = 0;
        // Walks the common prefix until two numeric parts differ; each part must parse as an int
        // or Integer.parseInt throws NumberFormatException.
        while (i < minLen && (diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i])) == 0) {
            i++;
        }
        // Equal prefix: the longer version wins only if a remaining part is non-zero, so 1.2.0
        // equals 1.2 while 1.2.1 is greater.
        if (diff == 0) {
            for (int j = i; j < version1Array.length; j++) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < version2Array.length; j++) {
                if (Integer.parseInt(version2Array[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Parts compare as numbers, not text, so 1.10 beats 1.9 because 10 - 9 > 0.
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 是否检测升级
     */
    public static void checkUpgrade(AppCompatActivity activity, UpdateModel upgradeModel) {
        final int flag = check(activity, upgradeModel);
        if (flag > 0) {
            // Runs 3000 ms later, so the activity's state is checked again inside the task, before
            // the dialog is shown and on close.
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing() || activity.isDestroyed()) return;

                    UpdateDialog dialog = new UpdateDialog();
                    if (2 == flag) {
                        // Only flag 2 gets a close listener, which dismisses the dialog and
                        // finishes the activity.
                        dialog.setCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (activity.isFinishing() || activity.isDestroyed()) return;

                                dialog.dismiss();
                                activity.finish();
                            }
                        });
                    }

                    if (activity.isFinishing() || activity.isDestroyed()) return;

                    dialog.show(activity, upgradeModel);
                }
            }, 3000L);
        }
    }

}
