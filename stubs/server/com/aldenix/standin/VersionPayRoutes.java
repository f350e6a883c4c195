// Part of the stand-in backend (see StandInServer): the paths of the version check, push messages and pay.
package com.aldenix.standin;

final class VersionPayRoutes {
    private VersionPayRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
