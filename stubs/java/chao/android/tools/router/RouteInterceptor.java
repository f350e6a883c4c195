// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// a route interceptor (registered services implementing it run before every navigation).
package chao.android.tools.router;

/**
 * Sees every navigation before it arrives, highest priority first, and lets it go on
 * (callback.onContinue) or stops it (callback.onInterrupt).
 */
public interface RouteInterceptor {
    void intercept(RouteBuilder builder, RouteInterceptorCallback callback);
}
