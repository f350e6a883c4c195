// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// a service that needs one-time initialisation.
package chao.java.tools.servicepool;

/**
 * A service whose onInit() runs once, before the pool first hands it out (or at Spa.init when it is
 * listed by the init-service manager).
 */
public interface IInitService {
    void onInit();
}
