/*
 * Returns a device id and caches it in memory and in preferences under common_device_id. It first
 * tries the cached values, then asks MiitHelper for an OAID. It falls back to a locally generated
 * id on the listed error codes. The two callbacks overwrite both caches when the helper reports a
 * result.
 */
package com.aldenix.zmjx.serviceimpl;

import android.text.TextUtils;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.services.DeviceIDService;
import com.aldenix.thirdparty.oaid.MiitHelper;
import com.aldenix.util.DeviceUtil;
import com.aldenix.util.SPUtils;

@Service
public class DeviceIDServiceImpl implements DeviceIDService, MiitHelper.AppIdsUpdater, IService {

    private String deviceID;

    private MiitHelper helper;

    @Override
    public String getDeviceID() {

        // A non-empty in-memory id ends the lookup without touching preferences or the helper.
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID;
        }

        // An empty result here continues to the helper. A stored id becomes the memory cache.
        deviceID = SPUtils.getData("common_device_id", "");

        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID;
        }

        // The helper is created once and reused on later calls, with this object as its result
        // listener.
        if (helper == null) {
            helper = new MiitHelper(this);
        }
        // Stays at this default if CallFromReflect throws, which sends the lookup into the
        // fallback branch below.
        int code = 1008612;
        try {
            code = helper.CallFromReflect(ENV.application);
        } catch (Throwable e) {
            // OAID SDK unavailable; keep the default error code
        }
        // OAID SDK error codes: fall back to a locally generated id
        switch (code) {
            case 1008610:
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008614:
            case 1008615:
                deviceID = DeviceUtil.generageDeviceId(ENV.application);
                break;
            // For any other code nothing is generated here. deviceID keeps its current value,
            // which a callback may have set during the helper call.
            default:
                break;
        }

        // Only non-empty ids are stored, so an empty result leaves the preferences unchanged and
        // the next call tries again.
        if (!TextUtils.isEmpty(deviceID)) {
            SPUtils.putData("common_device_id", deviceID);
        }
        return deviceID;
    }

    /**
     * Replaces any earlier id, both stored and in memory, with the reported OAID.
     */
    @Override
    public void onOAIDValid(String oaid) {
        SPUtils.putData("common_device_id", oaid);
        ENV.logger.log(oaid);
        deviceID = oaid;
    }

    /**
     * Generates a local id and stores it, the same as the error-code fallback in getDeviceID.
     */
    @Override
    public void onOAIDInvalid() {
        ENV.logger.logMethod();
        deviceID = DeviceUtil.generageDeviceId(ENV.application);
        SPUtils.putData("common_device_id", deviceID);
    }
}
