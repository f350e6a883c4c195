// Part of the stand-in backend (see StandInServer): the paths of the material tab.
package com.aldenix.standin;

final class MaterialRoutes {
    private MaterialRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
