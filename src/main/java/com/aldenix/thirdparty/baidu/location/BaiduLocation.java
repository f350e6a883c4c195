/*
 * Wraps the Baidu location client for mobile positioning. initLocationOption creates the client,
 * configures high-accuracy gcj02 fixes with address and POI data, and registers an inner listener.
 * startLocation stores the caller's LocationListener and starts the client, and stopLocation stops
 * it. Each fix reaches MyLocationListener, which forwards it to the listener stored last.
 * initLocationOption must run first, since start and stop do nothing while the client is null.
 */
package com.aldenix.thirdparty.baidu.location;

import android.content.Context;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.aldenix.services.ILogger;

//mobile端的定位
public class BaiduLocation {
    private Context mContext;
    private LocationListener locationListener;
    private LocationClient locationClient;
    /**
     * Filled from the service pool when the object is constructed.
     */
    @Service
    private ILogger logger = ServicePool.getService(ILogger.class);

    public BaiduLocation(Context context){
        // Keeps the application context rather than the caller's, so the client does not retain an
        // Activity.
        mContext = context.getApplicationContext();
    }

    public void initLocationOption() {
        // Each call creates a new client and registers a new inner listener on it.
        locationClient = new LocationClient(mContext);
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        // Reads locationListener from the outer object at delivery time, so a listener set later
        // by startLocation still receives fixes.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //设置定位模式：高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：gcj02（国测局坐标）
        locationOption.setCoorType("gcj02");

        //设置发起定位请求的间隔，单位ms
        locationOption.setScanSpan(1000);

        //需要地址信息
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(false);
        locationOption.setNeedDeviceDirect(false);
        locationOption.setLocationNotify(true);

        //stop的时候不杀死定位进程
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(false);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(false);
        locationOption.setIsNeedAltitude(false);
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);

        //设置locationOption
        locationClient.setLocOption(locationOption);
    }

    public void startLocation(LocationListener listener) {
        this.locationListener = listener;
        // Without a prior initLocationOption nothing starts, yet the listener is still saved.
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }


    /**
     * 实现定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes are dropped while no listener has been stored.
            if (locationListener != null) {
                locationListener.onReceiveLocation(bdLocation);
            }
        }

        /**
         * 接收 WiFi热点信息
         *
         * @param s
         * @param i
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            // Defers to the base class; hotspot messages are not forwarded to the caller.
            super.onConnectHotSpotMessage(s, i);
        }

        /**
         * 接收定位质量检测结果
         *
         * @param i
         * @param i1
         * @param s
         */
        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            // Defers to the base class; diagnostic messages are not forwarded either.
            super.onLocDiagnosticMessage(i, i1, s);
        }
    }


    /**
     * Callback passed to startLocation; it gets each BDLocation unchanged.
     */
    public interface LocationListener {
        void onReceiveLocation(BDLocation bdLocation);
    }

}
