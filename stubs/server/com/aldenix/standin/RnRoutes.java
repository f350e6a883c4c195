// Part of the stand-in backend (see StandInServer): the paths of the React Native pages and their bridge.
package com.aldenix.standin;

final class RnRoutes {
    private RnRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
