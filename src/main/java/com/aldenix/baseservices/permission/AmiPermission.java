package com.aldenix.baseservices.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a callback.
 * <p>
 * Permissions already held pass at once. Otherwise the system dialog is shown: from a
 * FragmentActivity through a headless fragment, from any other context through
 * {@link PermissionActivity} (a translucent activity that must be declared in the manifest).
 * When some are refused, {@link PermissionListener#onDenied(boolean)} is told whether the refusal
 * is final ("don't ask again"); if it returns true the request is repeated, or, for a final
 * refusal, the tip is shown with a way to the app's system settings.
 */
public class AmiPermission {

    private static final String DEFAULT_TIP = "缺少必要的权限，请到『设置--应用--权限管理』中开启";
    private static final String EXTRA_REQUEST_ID = "ami_permission_request_id";

    private static final SparseArray<Builder> pending = new SparseArray<>();
    private static int nextRequestId = 1;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String tipContent;
        private PermissionListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String[] permissions) {
            this.permissions = permissions != null ? permissions : new String[0];
            return this;
        }

        public Builder setTipContent(String tipContent) {
            this.tipContent = tipContent;
            return this;
        }

        public Builder callBack(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public void request() {
            if (missing(context, permissions).length == 0) {
                if (listener != null) listener.onPassed();
                return;
            }
            if (context instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.setArguments(requestArgs(this));
                    fm.beginTransaction().add(fragment, "ami_permission").commitAllowingStateLoss();
                    return;
                }
            }
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtras(requestArgs(this));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private static Bundle requestArgs(Builder builder) {
        int id;
        synchronized (pending) {
            id = nextRequestId++;
            pending.put(id, builder);
        }
        Bundle args = new Bundle();
        args.putInt(EXTRA_REQUEST_ID, id);
        return args;
    }

    private static Builder takeRequest(Bundle args) {
        if (args == null) return null;
        int id = args.getInt(EXTRA_REQUEST_ID);
        synchronized (pending) {
            Builder builder = pending.get(id);
            pending.remove(id);
            return builder;
        }
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * Handles the answer of the system dialog. Returns true when a settings tip is left showing
     * (the host must stay until it is dismissed).
     */
    private static boolean onResult(Activity activity, Builder request, String[] permissions, int[] grantResults,
                                    Runnable onTipClosed) {
        boolean exceeded = false;
        boolean allGranted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    exceeded = true;
                }
            }
        }
        PermissionListener listener = request.listener;
        if (allGranted) {
            if (listener != null) listener.onPassed();
            return false;
        }
        boolean retry = listener != null && listener.onDenied(exceeded);
        if (!retry) {
            return false;
        }
        if (!exceeded) {
            request.request();
            return false;
        }
        showSettingsTip(activity, request.tipContent, onTipClosed);
        return true;
    }

    private static void showSettingsTip(Activity activity, String tipContent, Runnable onClosed) {
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(tipContent) ? DEFAULT_TIP : tipContent)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setOnDismissListener(dialog -> {
                    if (onClosed != null) onClosed.run();
                })
                .show();
    }

    /**
     * Headless fragment that asks for the permissions and removes itself once answered.
     */
    public static class PermissionFragment extends Fragment {
        private Builder request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request = savedInstanceState == null ? takeRequest(getArguments()) : null;
            if (request == null) {
                // Re-created after the process state was restored: the callback is gone.
                removeSelf();
                return;
            }
            requestPermissions(missing(getContext(), request.permissions), Permissions.PERMISSION_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != Permissions.PERMISSION_REQUEST_CODE || request == null) return;
            Builder answered = request;
            request = null;
            removeSelf();
            if (getActivity() != null) {
                onResult(getActivity(), answered, permissions, grantResults, null);
            }
        }

        private void removeSelf() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Translucent activity used when the request comes from a context that is not a
     * FragmentActivity; it finishes once the request is answered.
     */
    public static class PermissionActivity extends Activity {
        private Builder request;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request = savedInstanceState == null ? takeRequest(getIntent().getExtras()) : null;
            if (request == null) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, missing(this, request.permissions), Permissions.PERMISSION_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != Permissions.PERMISSION_REQUEST_CODE || request == null) return;
            Builder answered = request;
            request = null;
            if (!onResult(this, answered, permissions, grantResults, this::finish)) {
                finish();
            }
        }
    }
}
