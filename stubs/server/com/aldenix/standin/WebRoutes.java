// Part of the stand-in backend (see StandInServer): the paths of the in-app web page and its JS bridge.
package com.aldenix.standin;

final class WebRoutes {
    private WebRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
