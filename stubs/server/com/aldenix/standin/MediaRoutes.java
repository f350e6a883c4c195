// Part of the stand-in backend (see StandInServer): the paths of the media and location.
package com.aldenix.standin;

final class MediaRoutes {
    private MediaRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
