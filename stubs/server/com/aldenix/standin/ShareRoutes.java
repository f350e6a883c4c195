// Part of the stand-in backend (see StandInServer): the paths of the share sheet, posters and the share engine.
package com.aldenix.standin;

final class ShareRoutes {
    private ShareRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
