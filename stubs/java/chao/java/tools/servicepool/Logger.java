// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the pool's own log (lowest priority; AndroidLogger replaces it on Android).
package chao.java.tools.servicepool;

/**
 * Plain log of the service pool, printed to the standard streams.
 */
public class Logger implements IService {

    public void log(String msg) {
        System.out.println("ServicePool: " + msg);
    }

    public void e(String msg, Throwable throwable) {
        System.err.println("ServicePool: " + msg);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
