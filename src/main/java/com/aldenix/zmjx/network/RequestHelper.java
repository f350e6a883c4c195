/*
 * Static shortcuts that find RequestServerService through ServicePool and return the interface
 * from its common or its H5 RequestServer, built once per server and reused.
 */
package com.aldenix.zmjx.network;

import chao.java.tools.servicepool.ServicePool;

public class RequestHelper {
    public static <RequestClass> RequestClass obtain(Class<RequestClass> requestServerClass) {
        return ServicePool.getService(RequestServerService.class).commonRequestServer().get(requestServerClass);
    }

    public static <RequestClass> RequestClass obtainH5(Class<RequestClass> requestServerClass) {
        return ServicePool.getService(RequestServerService.class).h5RequestServer().get(requestServerClass);
    }
}
