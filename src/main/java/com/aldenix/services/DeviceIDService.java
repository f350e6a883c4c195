package com.aldenix.services;

import chao.java.tools.servicepool.IService;

/**
 * The device id sent with every request.
 */
public interface DeviceIDService extends IService {
    String getDeviceID();
}
