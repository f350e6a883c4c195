// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the answer of a RouteInterceptor.
package chao.android.tools.router;

public interface RouteInterceptorCallback {
    void onContinue(RouteBuilder builder);

    void onInterrupt(Throwable throwable);
}
