/*
 * Keeps CommonRequestServer's interceptors, call adapter and converter, but points baseUrl at the
 * H5 page host for the stored environment.
 */
package com.aldenix.zmjx.business.http;

import com.aldenix.util.SPUtils;

public class H5RequestServer extends CommonRequestServer {


    @Override
    protected String baseUrl() {
        // Read on each call; daily, gray, release and dev each map to their H5 host, and any other
        // value falls back to the release H5 host.
        String environment = SPUtils.getData("environment", Config.RELEASE);
        switch (environment) {
            case Config.DAILY:
                return UrlConfig.dailyhtml;
            case Config.GRAY:
                return UrlConfig.grayhtml;
            case Config.RELEASE:
                return UrlConfig.releasehtml;
            case Config.DEV:
                return UrlConfig.devhtml;
            default:
                break;
        }
        return UrlConfig.releasehtml;
    }
}
