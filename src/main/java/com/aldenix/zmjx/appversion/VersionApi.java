/*
 * Retrofit description of the update-check request. It is a GET that sends the app name, device
 * fields, platform, user, phone and installed version code as query parameters. It returns the
 * server's VersionModel wrapped in CommonEntry, and VersionHelper reads a null entry as no update
 * offered.
 */
package com.aldenix.zmjx.appversion;

import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.CommonEntry;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionApi {

    @GET("user-center/version/app/get")
    ObservableCall<CommonEntry<VersionModel>> checkAppUpdate(
            // appName 客户端
            @Query("appName") String appName,
            @Query("board") String board,
            @Query("manufacturer") String manufacturer,
            @Query("model") String model,
            @Query("packageName") String packageName,
            @Query("platform") String platform,
            @Query("platformVersion") String platformVersion,
            @Query("userId") String userId,
            @Query("versionCode") int versionCode,
            @Query("mobile") String mobile
    );
}
