/*
 * Checks whether the two map apps are installed and starts route planning in either one through a
 * VIEW intent that carries a custom-scheme URI. It also shows an alert for when neither app is
 * present. Coordinates come in as GCJ-02. openBaiDuNavi converts them to BD-09 through GCJ02ToBD09
 * before building its URI, while openGaoDeNavi passes them unchanged. In both launchers a start
 * latitude of exactly 0 means no start point, so the origin parameters are left out.
 */
package com.aldenix.zmjx.location;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.utils.APKUtils;

public class LocationHelper {

    /**
     * Package names passed to the install check. The launch methods repeat these same strings in
     * setPackage, so a change here must be made there as well.
     */
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 判断高德地图是否安装
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断百度地图是否安装
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断某软件包是否安装
     */
    private static boolean isInstallPackage(String packageName){
        // The package manager is asked: another app's data directory can be hidden from this one.
        return APKUtils.checkHasInstalledApp(ENV.application, packageName);
    }


    /**
     * 启动高德App进行导航
     * @param slat 起点纬度
     * @param slon 起点经度
     * @param sname 起点名称
     * @param dlat 终点纬度
     * @param dlon 终点经度
     * @param dname 终点名称
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname){
        // The URI is built as a query string: a fixed sourceApplication, then an optional origin,
        // then the destination, with dev=0 and t=0 appended last.
        StringBuilder uriStrSB = new StringBuilder("amapuri://route/plan?")
                .append("sourceApplication=").append("sampleapp");
        // Only the latitude is tested, so any start with latitude exactly 0 is dropped. With slat
        // 0 and slon 120, sname, slat and slon are all left out, and sname is never read.
        if (0D != slat) { // 起点非地图 0,0点
            uriStrSB.append("&sname=").append(Uri.encode(sname))
                    .append("&slat=").append(slat)
                    .append("&slon=").append(slon);
        }
        String uriStr = uriStrSB.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname))
                .append("&dev=0")
                .append("&t=0")
                .toString();

        // If no activity can take the intent, the exception is printed and the method returns
        // normally. The caller gets no sign that nothing opened.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(uriStr));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) { // 没有安装到高德地图客户端
            e.printStackTrace();
        }
    }

    /**
     * 启动百度App进行导航
     * @param slat 起点纬度
     * @param slon 起点经度
     * @param sname 起点名称
     * @param dlat 终点纬度
     * @param dlon 终点经度
     * @param dname 终点名称
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname){
        // Both points are converted to BD-09 before they go into the URI.
        LatLng dBDLatLng = GCJ02ToBD09(new LatLng(dlat, dlon));
        dlat = dBDLatLng.latitude;
        dlon = dBDLatLng.longitude;

        StringBuilder uriStrSB = new StringBuilder("baidumap://map/direction?")
                .append("mode=driving&");
        // This follows the same start-point rule as openGaoDeNavi: with slat 0 there is no origin
        // clause, and the start is neither converted nor named.
        if (0d != slat) {
            LatLng sBDLatLng = GCJ02ToBD09(new LatLng(slat, slon));
            slat = sBDLatLng.latitude;
            slon = sBDLatLng.longitude;
            // Each point is written as latlng:lat,lon followed by |name: and the encoded name.
            uriStrSB.append("origin=latlng:").append(slat).append(",")
                    .append(slon)
                    .append("|name:")
                    .append(Uri.encode(sname));
        }

        String uriStr = uriStrSB.append("&destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(Uri.encode(dname))
                .toString();

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(Uri.parse(uriStr));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) { // 没有安装到百度地图客户端
            e.printStackTrace();
        }
    }

    /**
     * 百度坐标系转火星坐标系
     */
    private static LatLng BD09ToGCJ02(LatLng baiduLatLng) {
        final double x_PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = baiduLatLng.longitude - 0.0065;
        double y = baiduLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat,gg_lng);
    }

    /**
     * 火星坐标系转百度坐标系
     */
    private static LatLng GCJ02ToBD09(LatLng marsLatLng) {
        // Works in polar form. The radius and angle of (lon, lat) are nudged by small sine and
        // cosine terms, then the fixed offsets 0.0065 and 0.006 are added. For (0, 0): z = 0 and
        // theta = 0.000003, so the result is latitude 0.006, longitude 0.0065.
        final double x_PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = marsLatLng.longitude, y = marsLatLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat,bd_lng);
    }


    /**
     * Builds a cancelable alert saying neither map app is installed. Its single button only
     * dismisses the dialog.
     */
    public static void showNavDialog(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.setMessage("您的手机未安装百度地图或高德地图，请安装后重试");

        builder.show();
    }
}
