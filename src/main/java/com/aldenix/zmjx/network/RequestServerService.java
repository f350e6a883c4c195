/*
 * Service resolved through ServicePool that supplies the app context, both RequestServer
 * instances, the debug flag and a log sink.
 */
package com.aldenix.zmjx.network;

import android.content.Context;

import chao.java.tools.servicepool.IService;

public interface RequestServerService extends IService {
    Context getContext();

    RequestServer commonRequestServer();

    RequestServer h5RequestServer();


    // 是否是Debug模式，Debug模式下打印请求日志
    boolean isDebug();

    // 网络请求的日志打印
    void log(String message);
}
