// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the router's interceptor of service calls; nothing in this app routes through service calls, so
// it takes part in nothing.
package chao.android.tools.router;

import chao.java.tools.servicepool.IService;

public class RouterServiceInterceptor implements IService {
}
