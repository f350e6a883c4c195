package com.aldenix.appupdate;

/**
 * Update config read by checkUpgrade. version and miniVersion are dotted version names
 * ("1.2.3"); below miniVersion no dialog is offered, and force makes the dialog not ignorable.
 */
public class UpdateModel {

    private String version;
    private String miniVersion;
    private boolean force;
    private String versionDesc;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getMiniVersion() {
        return miniVersion;
    }

    public boolean isForce() {
        return force;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
