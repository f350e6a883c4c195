package com.aldenix.zmjx.appversion;

/**
 * Payload of checkAppUpdate. appVersion is the numeric version code, compared to find a newer
 * build; versionName and versionDesc are shown in the update dialog.
 */
public class VersionModel {

    private int appVersion;
    private String versionName;
    private String versionDesc;
    private String appUrl;
    private boolean force;

    public int getAppVersion() {
        return appVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public boolean isForce() {
        return force;
    }
}
