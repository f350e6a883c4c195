// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// runs the initialisation of init services.
package chao.java.tools.servicepool;

import java.util.List;

/**
 * Initialises rootService after the init services it depends on; sync=false lets the work run off
 * the calling thread.
 */
public interface DependencyManager {
    void tryInitService(IInitService rootService, List<Class<? extends IInitService>> mInitServiceList, boolean sync);
}
