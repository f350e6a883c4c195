/*
 * Gates two actions of SplashActivity behind runtime permissions: launcher() needs storage-write
 * and phone-state, and showLocation() needs fine and coarse location. Each *WithPermissionCheck
 * entry runs the action at once if every permission in its group is held. If a rationale should be
 * shown, it hands the activity a request object that can proceed or cancel. Otherwise it asks the
 * system directly. The system's answer must be passed back through onRequestPermissionsResult,
 * which matches it by request code and calls the action, the never-ask-again handler or the denied
 * handler.
 */
package com.aldenix.zmjx.start.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {

    /**
     * hasSelfPermissions checks the whole array, so both permissions must be granted before
     * launcher() runs.
     */
    private static final String[] PERMISSION_LAUNCHER = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Request codes tie a system result back to its permission group, so 0 and 1 must stay
     * distinct.
     */
    private static final int REQUEST_LAUNCHER = 0;

    private static final String[] PERMISSION_SHOWLOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final int REQUEST_SHOWLOCATION = 1;

    private SplashActivityPermissionsDispatcher() {
    }

    static void launcherWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHER)) {
            target.launcher();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LAUNCHER)) {
            target.showRationalForLauncher(new SplashActivityLauncherPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHER, REQUEST_LAUNCHER);
        }
    }

    static void showLocationWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
            target.showRationalForShowLocation(new SplashActivityShowLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    /**
     * A request code other than the two known ones matches no case and is ignored.
     */
    static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LAUNCHER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.launcher();
                } else {
                    // After a denial, a false rationale answer is taken to mean the user chose
                    // never-ask-again, because the system stops offering a rationale once that is
                    // chosen.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LAUNCHER)) {
                        target.onLauncherNeverAskAgain();
                    } else {
                        target.onLauncherDenied();
                    }
                }
                break;
            case REQUEST_SHOWLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
                        target.onShowLocationNeverAskAgain();
                    } else {
                        target.onShowLocationDenied();
                    }
                }
                break;
        }
    }

    /**
     * Holds the activity only weakly, so a pending rationale dialog does not keep a finished
     * activity in memory.
     */
    private static final class SplashActivityLauncherPermissionRequest implements PermissionRequest {

        private final WeakReference<SplashActivity> weakTarget;

        private SplashActivityLauncherPermissionRequest(SplashActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SplashActivity target = weakTarget.get();
            // The activity may have been collected while the rationale was shown, in which case
            // nothing is requested.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHER, REQUEST_LAUNCHER);
        }

        @Override
        public void cancel() {
            SplashActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale is reported as an ordinary denial, not as never-ask-again.
            target.onLauncherDenied();
        }
    }

    private static final class SplashActivityShowLocationPermissionRequest implements PermissionRequest {

        private final WeakReference<SplashActivity> weakTarget;

        private SplashActivityShowLocationPermissionRequest(SplashActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SplashActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }

        @Override
        public void cancel() {
            SplashActivity target = weakTarget.get();
            if (target == null) return;
            // As with the launcher group, cancelling here maps to the denied handler.
            target.onShowLocationDenied();
        }
    }
}
