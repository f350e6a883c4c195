// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// initialises init services after their dependencies.
package chao.android.tools.servicepool.init;

import chao.java.tools.servicepool.DependencyManager;
import chao.java.tools.servicepool.IInitService;
import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.ServicePool;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs onInit() of each init service class once: its dependencies are fetched (and so initialised)
 * first. Not sync: the work runs on a background thread. A failing onInit is reported to the
 * pool's exception handler.
 */
public class DefaultDependencyManager implements DependencyManager, IService {

    private static final Set<Class<?>> initialised = new HashSet<>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void tryInitService(final IInitService rootService, final List<Class<? extends IInitService>> mInitServiceList, boolean sync) {
        synchronized (initialised) {
            if (!initialised.add(rootService.getClass())) {
                return;
            }
        }
        Runnable init = () -> {
            if (mInitServiceList != null) {
                for (Class<? extends IInitService> dependency : mInitServiceList) {
                    ServicePool.getService(dependency);
                }
            }
            try {
                rootService.onInit();
            } catch (Throwable throwable) {
                ServicePool.reportException(throwable, "init " + rootService.getClass().getName());
            }
        };
        if (sync) {
            init.run();
        } else {
            executor.execute(init);
        }
    }
}
