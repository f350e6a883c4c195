/*
 * Bridge handler that reports today's step count. It starts and binds TodayStepService, reads the
 * count through the ISportStepInterface binder in onServiceConnected, resolves with it, and then
 * unbinds. Every failure path resolves -1: no current activity, a device without step support, or
 * a RemoteException. Except for the missing-activity case, the result arrives asynchronously,
 * after onExecution has already returned.
 */
package com.aldenix.zmjx.rn.serviceimpl.executions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import chao.android.tools.bybirdbridge.BridgeCallback;
import chao.android.tools.bybirdbridge.SyncExecution;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.tencent.bugly.crashreport.CrashReport;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;

/**
 * 获取今日步数
 */
@Service(path = "/step/getTodaySteps")
public class TodayStepsExecution extends SyncExecution implements IService {
    private static final String TAG = "TodayStepsExecution";

    @Override
    protected void onExecution(Object o, BridgeCallback callback) {
        // The cast requires an AppCompatActivity. A different activity type throws
        // ClassCastException here instead of reaching the -1 path below.
        AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
        if (compatActivity == null) {
            Log.e(TAG, "getTodaySteps: getCurrentActivity is null.");
            resolved(-1);
            return;
        }

        Intent todayStepService = new Intent(compatActivity, TodayStepService.class);
        compatActivity.startService(todayStepService);

        // BIND_AUTO_CREATE creates the service if it is not already running. Because the
        // connection is anonymous, each path passes this to unbindService so that exactly this
        // binding is released.
        compatActivity.bindService(todayStepService, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // asInterface wraps the binder in a proxy, or returns the local object when the
                // service lives in the same process.
                ISportStepInterface iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    // 判断手机系统是否具有计步功能
                    if (!iSportStepInterface.isSupport()) {
                        // The caller gets -1 first; the unsupported case is reported afterwards,
                        // and this path unbinds before returning.
                        resolved(-1);
                        CrashReport.postCatchedException(new RuntimeException("step not support."));
                        // The binding is released after -1 is reported, and the return skips
                        // reading the step count.
                        compatActivity.unbindService(this);
                        return;
                    }

                    // 获取当前时刻的步数
                    int step = iSportStepInterface.getCurrentTimeSportStep();
                    // For example, 3500 counted steps resolves 3500 to the caller before the
                    // binding is dropped.
                    resolved(step);
                    compatActivity.unbindService(this); //返回当前时刻步数到数值后就停掉本Service
                } catch (RemoteException e) {
                    // On a RemoteException the caller gets -1; the error goes to the
                    // crash report and the log.
                    resolved(-1);
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                    // Unbinding on this path too means a failed read does not leave the binding
                    // open.
                    compatActivity.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Android calls this only when the connection is lost unexpectedly, not after
                // unbindService. It logs the component name and resolves nothing.
                ENV.logger.log(name);
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
