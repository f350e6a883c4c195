// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// base of the generated init-service list InitServiceManagerInstance.
package chao.java.tools.servicepool;

import chao.java.tools.servicepool.annotation.Init;

import java.util.ArrayList;
import java.util.List;

/**
 * The init services to start at Spa.init. A class added twice is started once; a class marked
 * @Init(lazy = true) is left until it is first requested.
 */
public abstract class AbsInitServiceManager {

    private final List<Class<? extends IInitService>> initServices = new ArrayList<>();

    public void addInitService(Class<? extends IInitService> initService) {
        if (!initServices.contains(initService)) {
            initServices.add(initService);
        }
    }

    /**
     * Getting each service from the pool runs its onInit (see ServiceProxy.getService).
     */
    public void initService() {
        for (Class<? extends IInitService> initService : new ArrayList<>(initServices)) {
            Init init = initService.getAnnotation(Init.class);
            if (init != null && init.lazy()) {
                continue;
            }
            try {
                ServicePool.getService(initService);
            } catch (Throwable throwable) {
                ServicePool.reportException(throwable, "init service " + initService.getName());
            }
        }
    }
}
