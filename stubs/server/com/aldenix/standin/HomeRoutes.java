// Part of the stand-in backend (see StandInServer): the paths of the home tab and super-rebate tab pages beyond the start.
package com.aldenix.standin;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
