// Part of the stand-in backend (see StandInServer): the paths of the login, account, log out (issue: login and account).
package com.aldenix.standin;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(Routes routes, Store store) {
    }
}
