// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// one registered service class with its priority and scope (the generated registries build these).
package chao.java.tools.servicepool;

import java.util.ArrayList;
import java.util.List;

/**
 * A registered service class, the factory that builds it (null: built by reflection), its
 * priority and its scope. The scope picks the ServiceCacheStrategy: 0xf0000000 Global (one
 * instance), 0xf0000001 Temp (kept while referenced), anything else Once (new instance every time).
 * Init services always use Global, so they are initialised once. Two proxies are equal when they
 * stand for the same class. T is the class it stands for.
 */
public class ServiceProxy<T> {

    static final int SCOPE_GLOBAL = 0xf0000000;
    static final int SCOPE_TEMP = 0xf0000001;
    static final int SCOPE_ONCE = 0xf0000003;
    static final int PRIORITY_NORMAL = 3;

    private final Class<?> serviceClass;
    private final IServiceFactory factory;
    private final int priority;
    private final int scope;
    private final boolean async;
    private final List<Class<? extends IInitService>> dependencies = new ArrayList<>();
    private volatile ServiceCacheStrategy strategy;

    /**
     * @param disableIntercept true for services that must not be intercepted (the pool's logger);
     *                         nothing intercepts service calls here
     * @param async            initialise an init service off the calling thread
     * @param dependencies     init services to initialise first (other entries are ignored)
     */
    @SuppressWarnings("unchecked")
    public ServiceProxy(Class<? extends T> serviceClass, IServiceFactory factory, int priority, int scope,
                        boolean disableIntercept, boolean async, List<?> dependencies) {
        this.serviceClass = serviceClass;
        this.factory = factory;
        this.priority = priority;
        this.scope = scope;
        this.async = async;
        if (dependencies != null) {
            for (Object dependency : dependencies) {
                if (dependency instanceof Class && IInitService.class.isAssignableFrom((Class<?>) dependency)) {
                    this.dependencies.add((Class<? extends IInitService>) dependency);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public IService getService() {
        ServiceCacheStrategy cacheStrategy = strategy;
        if (cacheStrategy == null) {
            synchronized (this) {
                if (strategy == null) {
                    strategy = createStrategy();
                }
                cacheStrategy = strategy;
            }
        }
        IService service = cacheStrategy.getService((Class<? extends IService>) serviceClass);
        if (service instanceof IInitService) {
            ServicePool.initService((IInitService) service, dependencies, !async);
        }
        return service;
    }

    private ServiceCacheStrategy createStrategy() {
        int cacheScope = IInitService.class.isAssignableFrom(serviceClass) ? SCOPE_GLOBAL : scope;
        switch (cacheScope) {
            case SCOPE_GLOBAL:
                return new ServiceCacheStrategy.Global(factory);
            case SCOPE_TEMP:
                return new ServiceCacheStrategy.Temp(factory);
            default:
                return new ServiceCacheStrategy.Once(factory);
        }
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public int priority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceProxy && ((ServiceProxy) o).serviceClass == serviceClass;
    }

    @Override
    public int hashCode() {
        return serviceClass == null ? 0 : serviceClass.hashCode();
    }
}
