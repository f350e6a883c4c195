/*
 * Retrofit GET request for the Android app config file, returning an RxJava Observable. The long
 * argument is sent as the timestamp query parameter.
 */
package com.aldenix.zmjx.api;

import com.aldenix.appupdate.UpdateModel;
import com.aldenix.zmjx.business.http.model.CommonEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {
  @GET("FE/appconfig/android.js")
  Observable<CommonEntry<UpdateModel>> checkUpgrade(@Query("timestamp") long updateTime);
}
