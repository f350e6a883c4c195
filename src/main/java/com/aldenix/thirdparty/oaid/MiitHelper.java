/*
 * Requests the device OAID through the MDID SDK and reports the result to an AppIdsUpdater on the
 * main thread. fetchDeviceIds calls CallFromReflect, which first runs check() against the device
 * maker and SDK level. On an unsupported device it returns a fixed error code; otherwise it
 * initialises the SDK with this object as listener and returns the SDK's code. The SDK later calls
 * OnSupport, which posts to the main looper and passes either the OAID or an invalid notice to the
 * updater.
 */
package com.aldenix.thirdparty.oaid;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.aldenix.baseservices.ENV;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }
    /**
     * The return value is only the init status; the OAID itself arrives later through OnSupport.
     */
    public int fetchDeviceIds(Context cxt) {
        long timeStart = System.currentTimeMillis();
            int nres =  CallFromReflect(cxt);
        long timeCost = System.currentTimeMillis() - timeStart;
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(nres));
        return nres;
    }
    public int CallFromReflect(Context cxt) {
        // 设备不支持时直接返回错误码
        if(!check()){
                // Returned without calling the SDK, so no OnSupport callback follows.
                return 1008611;
        }
        ENV.logger.logMethod();
        // Registers this object as the listener, so the SDK's answer comes back through OnSupport.
        int errCode = MdidSdkHelper.InitSdk(cxt, true, this);
        return errCode;
    }
    /**
     * Starts as supported, then clears the flag for one maker on any version, another only on API
     * 23 and a third below API 26; all other makers pass.
     */
    public static boolean check(){
        boolean _Supported = true;
        if (Build.MANUFACTURER.toLowerCase().contains("samsung")) {
            _Supported = false;
        }
        else if (Build.MANUFACTURER.toLowerCase().contains("xiaomi")){
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M)
                _Supported = false;
        }
        else if (Build.MANUFACTURER.toLowerCase().contains("huawei")){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                _Supported = false;
        }
        return _Supported;

    }
    private int DirectCall(Context cxt) {
        return  new MdidSdk().InitSdk(cxt, this);
    }
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier ends the call with no callback, so the updater hears nothing.
        if (_supplier == null) return;
        // Posting moves the updater callbacks onto the main thread whatever thread the SDK calls
        // from.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (_listener != null) {
                        if (isSupport) {
                            String OAID = _supplier.getOAID();
                            _listener.onOAIDValid(OAID);
                        } else {
                            _listener.onOAIDInvalid();
                        }
                    }
                } catch (Throwable ex) {
                    // Any error while reading the OAID is reported as invalid.
                    _listener.onOAIDInvalid();
                }
            }
        });
    }
    /**
     * Receives exactly one of the two callbacks for each OnSupport that has a supplier and a
     * non-null updater.
     */
    public interface AppIdsUpdater {
        void onOAIDValid(String oaid);

        void onOAIDInvalid();
    }
}
