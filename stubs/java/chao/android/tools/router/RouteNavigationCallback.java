// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the listener of one navigation.
package chao.android.tools.router;

import chao.java.tools.servicepool.IService;

/**
 * onFound: the route key is known; onLost: it is not (or its target cannot be opened);
 * onInterrupt: an interceptor stopped it; onArrival: the page was started, or the dialog or
 * execution run.
 */
public interface RouteNavigationCallback {
    void onInterrupt(RouteBuilder postcard, Throwable throwable);

    void onFound(Class<? extends IService> clazz, RouteBuilder postcard);

    void onLost(RouteBuilder postcard);

    void onArrival(RouteBuilder postcard);
}
