// Part of the stand-in backend (see StandInServer): the paths of the ads and activity dialogs.
package com.aldenix.standin;

final class AdsRoutes {
    private AdsRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
