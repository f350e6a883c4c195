package com.aldenix.zmjx.appversion;

/**
 * Version info kept in SharedPreferences: the model last seen, when it was seen, and whether the
 * user chose "not now".
 */
public class VersionData {

    private VersionModel model;
    private long timestamp;
    private boolean pause;
    private boolean newVersion;
    private String versionName;

    public VersionData(VersionModel model) {
        this.model = model;
        this.timestamp = System.currentTimeMillis();
    }

    public VersionModel getModel() {
        return model;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
