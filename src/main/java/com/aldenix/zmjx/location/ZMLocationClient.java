/*
 * Wraps a BaiduLocation client so a caller can get location fixes after a runtime
 * location-permission request. The constructor ties the client to the context's lifecycle, then
 * creates and configures the location client at once. startLocateService asks for permission and,
 * once it is granted, forwards each fix to the caller's listener. A denied request reports a null
 * location and, when must is true, shows a dialog explaining how to enable the permission.
 * Location updates stop when the owner is destroyed.
 */
package com.aldenix.zmjx.location;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.aldenix.baseservices.permission.PermissionHelper;
import com.aldenix.baseservices.permission.PermissionListener;
import com.aldenix.thirdparty.baidu.location.BaiduLocation;

public class ZMLocationClient implements LifecycleObserver {

    private Context mContext;
    private BaiduLocation baiduLocation;

    /**
     * The context must also be a LifecycleOwner, such as a support activity. Any other context
     * fails the cast with a ClassCastException.
     */
    public ZMLocationClient(Context c) {
        this.mContext = c;
        ((LifecycleOwner) c).getLifecycle().addObserver(this);
        init();
    }

    public void init() {
        baiduLocation = new BaiduLocation(mContext);
        baiduLocation.initLocationOption();
    }

    /**
     * The listener may be null. When it is set, it receives null on denial, so callers must treat
     * a null location as no fix.
     */
    public void startLocateService(BaiduLocation.LocationListener locationListener) {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        PermissionHelper.requestPermissions(mContext, permissions, new PermissionListener() {
            @Override
            public void onPassed() {
                // init sets baiduLocation in the constructor. If it is null here, the caller still
                // gets one null result instead of waiting for a callback.
                if (baiduLocation == null) {
                    if (locationListener != null) {
                        locationListener.onReceiveLocation(null);
                    }
                    return;
                }

                // A wrapper listener is passed so that a null caller listener is simply skipped on
                // each fix.
                baiduLocation.startLocation(new BaiduLocation.LocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        if (locationListener != null) {
                            locationListener.onReceiveLocation(location);
                        }
                    }
                });
            }

            @Override
            public boolean onDenied(boolean must) {
                if (locationListener != null) {
                    locationListener.onReceiveLocation(null);
                }
                if (must) {
                    ZMLocationClient.this.showLocationPermissionDialog();
                }
                // The return value is left to the PermissionListener base class.
                return super.onDenied(must);
            }
        });
    }

    private void showLocationPermissionDialog() {
        if (mContext == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.setMessage("定位服务未开启，请您到『设置--应用--权限管理--惠鲸』开启\"位置信息\"权限");

        builder.show();
    }

    /**
     * Runs on the owner's ON_DESTROY, so location updates do not continue after the screen is
     * gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (baiduLocation != null) {
            baiduLocation.stopLocation();
        }
    }


}
