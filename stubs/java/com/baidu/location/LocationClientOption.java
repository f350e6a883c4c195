// Stand-in for Baidu Location SDK (com.baidu.location), not served by Maven Central: this device gets no
// location fix, so a started client reports "no fix" (a null location) to its listeners.
package com.baidu.location;

/**
 * Location request settings. With no fix to shape they change nothing here.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpanMillis) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
    }
}
