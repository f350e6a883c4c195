// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// SpRPC, services of other processes. Here every service is served in-process.
package chao.android.tools.rpc;

import chao.java.tools.servicepool.ServicePool;

/**
 * Gets services across processes. No other process serves anything here, so services come from
 * this process's pool and no remote service exists.
 */
public class SpRPC {

    public static <T> T getService(Class<T> clazz) {
        return ServicePool.getService(clazz);
    }

    public static boolean remoteServiceExist(Class<?> clazz) {
        return false;
    }
}
