// Part of the stand-in backend (see StandInServer): the paths of the mine tab and its tools.
package com.aldenix.standin;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
