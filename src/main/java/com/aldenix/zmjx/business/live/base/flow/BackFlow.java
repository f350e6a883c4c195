package com.aldenix.zmjx.business.live.base.flow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Unwinds the back stack to a target screen through activity results. BaseActivity starts
 * activities for result with {@link #REQUEST_CODE}; a screen that wants to return to an earlier
 * one finishes with a result intent naming the target class under {@link #EXTRA_TARGET}. Each
 * activity on the way passes the result on and finishes, until the target (the activity itself
 * or one of its fragments) is reached.
 */
public class BackFlow {

    public static final int REQUEST_CODE = 65535;
    public static final String EXTRA_TARGET = "back_flow_target";

    /**
     * @return true when the result belonged to a back flow and has been consumed
     */
    public static boolean handle(Activity activity, List<Fragment> fragments, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || data == null) {
            return false;
        }
        String target = data.getStringExtra(EXTRA_TARGET);
        if (target == null) {
            return false;
        }
        if (target.equals(activity.getClass().getName())) {
            return true;
        }
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && target.equals(fragment.getClass().getName())) {
                    return true;
                }
            }
        }
        activity.setResult(resultCode, data);
        activity.finish();
        return true;
    }
}
