/*
 * Hosts a routed dialog when the caller has no FragmentActivity. onCreate reads the route path
 * from the "method" extra, and popDialog resolves it to a RouterViewDialog, first by fragment tag
 * and then from the service pool, and shows it on this activity. A missing path, a missing dialog
 * or a dialog of the wrong type ends the activity. RouterViewDialog finishes this activity when
 * its dialog is dismissed.
 */
package com.aldenix.zmjx.business.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import chao.java.tools.servicepool.ServicePool;

import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.business.R;

public final class DialogContainerActivity extends FragmentActivity {
    private static final String TAG = "DialogContainerActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_container_layout);

        Intent intent;
        // With no extras there is no path to show, so the empty host closes at once.
        if ((intent = getIntent()) != null && intent.getExtras()!=null) {
            Bundle bundle = intent.getExtras();
            String path = bundle.getString("method", null);
            popDialog(path, bundle);
        } else {
            finish();
        }
    }

    private void popDialog(String path, Bundle extras) {
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Checking the tag first reuses a dialog already added under this path, for example after
        // the activity is recreated, instead of creating a second one.
        Fragment fragment = fragmentManager.findFragmentByTag(path);
        if (fragment == null) {
            fragment = ServicePool.getService(path);
        }
        // The whole extras bundle, including the method key, becomes the dialog's arguments.
        if (fragment instanceof RouterViewDialog) {
            fragment.setArguments(extras);
            ((RouterViewDialog) fragment).show(this, fragmentManager, path);
        } else if (fragment == null) {
            ENV.logger.e(TAG, "router dialog with path[" + path + "] not found!");
            finish();
        } else {
            ENV.logger.e(TAG, "router dialog with path[" + path + "] not match. " + fragment);
            finish();
        }
    }
}
