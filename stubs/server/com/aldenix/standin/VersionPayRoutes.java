// Part of the stand-in backend (see StandInServer): the paths of the version check, push messages and pay.
// The version check itself (user-center/version/app/get) is answered in Routes; here are the package files
// its answers point to (appUrl, /download/<name>.apk) and the operator's publishing of a new version.
package com.aldenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

final class VersionPayRoutes {
    /** The size of a served package file: about what an app package of this kind weighs. */
    static final int PACKAGE_SIZE = 4 * 1024 * 1024;

    private VersionPayRoutes() {
    }

    static void register(Routes routes, Store store) {
    }

    /**
     * The package file of the published version whose appUrl is this path ("download/app-3.7.6.apk"), or
     * null. Its bytes are made up, generated from the version code (the same file on every download).
     */
    static byte[] packageFile(Store store, String path) {
        if (!path.startsWith("download/")) return null;
        synchronized (store) {
            for (JsonObject v : Json.objects(store.data.get("appVersions"))) {
                if ((store.hostRoot + "/" + path).equals(Json.str(v, "appUrl"))) {
                    byte[] bytes = new byte[PACKAGE_SIZE];
                    new Random(Json.num(v, "appVersion", 0)).nextBytes(bytes);
                    return bytes;
                }
            }
        }
        return null;
    }

    /** The operator publishes a version; its package is served at /download/app-<versionName>.apk. */
    static void publish(Store store, int appVersion, String versionName, String versionDesc, boolean force) {
        JsonArray versions = store.data.getAsJsonArray("appVersions");
        versions.add(Json.obj("appVersion", appVersion, "versionName", versionName, "versionDesc", versionDesc,
                "appUrl", store.hostRoot + "/download/app-" + versionName + ".apk", "force", force));
    }

    /** The operator takes a published version back. */
    static void withdraw(Store store, int appVersion) {
        JsonArray versions = store.data.getAsJsonArray("appVersions");
        for (int i = versions.size() - 1; i >= 0; i--) {
            if (Json.num(versions.get(i).getAsJsonObject(), "appVersion", 0) == appVersion) versions.remove(i);
        }
    }
}
