/*
 * Supplies the network module with the application Context, a debug flag, a logger and the common
 * and H5 RequestServer singletons, taken from ENV.
 */
package com.aldenix.zmjx.business.http;

import android.content.Context;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.network.RequestServer;
import com.aldenix.zmjx.network.RequestServerService;

@Service(scope = -268435456)
public class RequestServerServiceImpl implements RequestServerService, IService {

    @Override
    public Context getContext() {
        return ENV.application;
    }

    @Override
    public boolean isDebug() {
        // Debug is true for every flavor other than "publish", including a null flavor.
        return !"publish".equals(ENV.flavor);
    }

    @Override
    public void log(String msg) {
        ENV.logger.log(msg);
    }

    @Override
    public RequestServer commonRequestServer() {
        return CommonRequestServer.instance;
    }

    @Override
    public RequestServer h5RequestServer() {
        return H5RequestServer.instance;
    }


}
