// Part of the stand-in backend (see StandInServer): the paths of the whale VIP tab and membership.
package com.aldenix.standin;

final class VipRoutes {
    private VipRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
