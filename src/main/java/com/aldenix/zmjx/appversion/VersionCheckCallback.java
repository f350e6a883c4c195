/*
 * Receives the VersionData that VersionHelper.getAppVersion builds once the update request
 * succeeds.
 */
package com.aldenix.zmjx.appversion;

public interface VersionCheckCallback {

    void onNewVersion(VersionData version);
}
