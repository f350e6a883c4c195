// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the rpc interceptor of service calls, which would forward them to another process; no
// service here lives in another process, so it takes part in nothing.
package chao.android.tools.rpc;

import chao.java.tools.servicepool.IService;

public class RemoteServiceInterceptor implements IService {
}
