// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// SpRouter, the entry of the router.
package chao.android.tools.router;

/**
 * Starts building a route to a route key of PathServicesInstance.
 */
public class SpRouter {

    public static RouteBuilder build(String path) {
        return new RouteBuilder(path);
    }
}
