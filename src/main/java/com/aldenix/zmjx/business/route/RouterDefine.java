/*
 * Describes one navigation target as a route path plus enter and exit animation resources. Build
 * it with instance, optionally change the animations with the chained withTransition, and turn it
 * into a Router with newRouter.
 */
package com.aldenix.zmjx.business.route;

import com.aldenix.zmjx.business.R;

import java.io.Serializable;

public class RouterDefine implements Serializable {

    public String path;
    public int enterAnim = R.anim.slide_in_right;
    public int exitAnim = R.anim.slide_out_left;

    public static RouterDefine instance(String path) {
        RouterDefine routerDefine = new RouterDefine();
        routerDefine.path = path;
        return routerDefine;
    }

    /**
     * Changes this same object and returns it, so it can be chained onto instance when a shared
     * route constant is declared.
     */
    public RouterDefine withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * Builds a new Router on each call and hands it this definition through build.
     */
    public Router newRouter() {
        Router router = new Router();
        router.build(this);
        return router;
    }
}
