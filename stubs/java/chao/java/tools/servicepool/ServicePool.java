// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the service pool itself: services by type or by route key, init services.
package chao.java.tools.servicepool;

import chao.android.tools.servicepool.AndroidNoOpInstantiator;
import chao.android.tools.servicepool.init.DefaultDependencyManager;
import chao.java.tools.servicepool.annotation.Service;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out services.
 * <p>
 * getService(type): the registry (gen_ServiceFactory) of the type's own package is asked for every
 * registered class that can serve the type; when it has none, all registries are asked. The
 * highest priority wins (on a tie the registry's own order decides). With no registered class, a
 * concrete IService class is built by reflection (its @Service priority/scope apply), and an
 * interface gets a NoOpInstance whose methods do nothing. The instance then comes from the
 * ServiceProxy, whose scope decides between a new instance, a kept one or a weakly kept one.
 * <p>
 * getService(path): the route key is looked up in PathServicesInstance and exactly that class is
 * built (null for an unknown key).
 * <p>
 * The registries are read from chao.java.tools.servicepool.gen.ServiceFactoriesInstance,
 * PathServicesInstance and InitServiceManagerInstance, loaded by name; when they are absent the
 * pool works with empty tables.
 */
public class ServicePool {

    private static final String GEN = "chao.java.tools.servicepool.gen.";

    private static final Object lock = new Object();
    private static final Map<String, IServiceFactory> factoryByPackage = new HashMap<>();
    private static final List<IServiceFactory> factories = new ArrayList<>();
    private static final Map<Class<?>, ServiceProxy<?>> proxies = new HashMap<>();
    private static final Map<Class<?>, ServiceProxy<?>> fixedProxies = new HashMap<>();
    private static final Map<Class<?>, ServiceProxy<?>> proxyByServiceClass = new HashMap<>();
    private static final Map<Class<?>, List<ServiceProxy<?>>> allProxies = new HashMap<>();
    private static final Map<Class<?>, Object> noOpInstances = new ConcurrentHashMap<>();
    private static volatile ExceptionHandler exceptionHandler;
    private static final PathServices pathServices;
    private static final AbsInitServiceManager initServiceManager;

    public static Logger logger = new Logger();

    static {
        ServiceFactories serviceFactories = loadGenerated("ServiceFactoriesInstance", ServiceFactories.class);
        if (serviceFactories != null) {
            factories.addAll(serviceFactories.getFactories());
            for (IServiceFactory factory : factories) {
                String name = factory.getClass().getName();
                factoryByPackage.put(name.substring(0, Math.max(0, name.lastIndexOf('.'))), factory);
            }
        }
        pathServices = loadGenerated("PathServicesInstance", PathServices.class);
        initServiceManager = loadGenerated("InitServiceManagerInstance", AbsInitServiceManager.class);
        try {
            Logger registered = getService(Logger.class);
            if (registered != null) {
                logger = registered;
            }
        } catch (Throwable throwable) {
            logger.e("no logger service", throwable);
        }
    }

    private static <T> T loadGenerated(String simpleName, Class<T> type) {
        try {
            return type.cast(Class.forName(GEN + simpleName).newInstance());
        } catch (ClassNotFoundException e) {
            logger.log(GEN + simpleName + " is not built, its table is empty");
        } catch (Throwable throwable) {
            logger.e("cannot load " + GEN + simpleName + ", its table is empty", throwable);
        }
        return null;
    }

    /**
     * The service serving clazz; see the class comment. Null only for a class that can be neither
     * found nor built.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        ServiceProxy<?> proxy;
        synchronized (lock) {
            if (proxies.containsKey(clazz)) {
                proxy = proxies.get(clazz);
            } else {
                proxy = canonical(findProxy(clazz, false));
                if (proxy == null) {
                    proxy = canonical(classPathProxy(clazz));
                }
                proxies.put(clazz, proxy);
            }
        }
        IService service = proxy == null ? null : proxy.getService();
        if (service != null) {
            return (T) service;
        }
        return noOpInstance(clazz);
    }

    /**
     * The service registered under a route key, or null when the key is unknown.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(String path) {
        Class<?> serviceClass = getServiceClass(path);
        if (serviceClass == null) {
            return null;
        }
        ServiceProxy<?> proxy;
        synchronized (lock) {
            if (fixedProxies.containsKey(serviceClass)) {
                proxy = fixedProxies.get(serviceClass);
            } else {
                proxy = canonical(findProxy(serviceClass, true));
                if (proxy == null) {
                    proxy = canonical(classPathProxy(serviceClass));
                }
                fixedProxies.put(serviceClass, proxy);
            }
        }
        return proxy == null ? null : (T) proxy.getService();
    }

    /**
     * The class registered under a route key (PathServicesInstance), or null.
     */
    public static Class<?> getServiceClass(String path) {
        if (path == null || pathServices == null) {
            return null;
        }
        return pathServices.get(path);
    }

    /**
     * Every registered service serving clazz, highest priority first.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getServices(Class<T> clazz) {
        List<ServiceProxy<?>> list;
        synchronized (lock) {
            list = allProxies.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (IServiceFactory factory : factories) {
                    try {
                        for (ServiceProxy<?> proxy : factory.createServiceProxies(clazz)) {
                            proxy = canonical(proxy);
                            if (!list.contains(proxy)) {
                                list.add(proxy);
                            }
                        }
                    } catch (Throwable throwable) {
                        reportException(throwable, "registry " + factory.getClass().getName());
                    }
                }
                Collections.sort(list, (a, b) -> Integer.compare(b.priority(), a.priority()));
                allProxies.put(clazz, list);
            }
        }
        List<T> services = new ArrayList<>();
        for (ServiceProxy<?> proxy : list) {
            IService service = proxy.getService();
            if (service != null) {
                services.add((T) service);
            }
        }
        return services;
    }

    /**
     * Runs the init services InitServiceManagerInstance lists (Spa.init calls this).
     */
    public static void initServices() {
        if (initServiceManager != null) {
            initServiceManager.initService();
        }
    }

    public static void setExceptionHandler(ExceptionHandler handler) {
        exceptionHandler = handler;
    }

    /**
     * Logs an exception the pool caught and passes it to the exception handler.
     */
    public static void reportException(Throwable throwable, String tag) {
        logger.e(tag, throwable);
        ExceptionHandler handler = exceptionHandler;
        if (handler != null) {
            handler.handleException(throwable, tag);
        }
    }

    static void initService(IInitService service, List<Class<? extends IInitService>> dependencies, boolean sync) {
        DependencyManager manager = getService(DependencyManager.class);
        if (manager == null || manager instanceof NoOpInstance) {
            manager = getService(DefaultDependencyManager.class);
        }
        manager.tryInitService(service, dependencies, sync);
    }

    /**
     * Own package's registry first; all registries only when it has no match.
     */
    private static ServiceProxy<?> findProxy(Class<?> clazz, boolean fixed) {
        String name = clazz.getName();
        IServiceFactory own = factoryByPackage.get(name.substring(0, Math.max(0, name.lastIndexOf('.'))));
        ServiceProxy<?> best = own == null ? null : choose(own, clazz, fixed, null);
        if (best == null) {
            for (IServiceFactory factory : factories) {
                if (factory != own) {
                    best = choose(factory, clazz, fixed, best);
                }
            }
        }
        return best;
    }

    private static ServiceProxy<?> choose(IServiceFactory factory, Class<?> clazz, boolean fixed, ServiceProxy<?> best) {
        try {
            if (fixed) {
                return higher(factory.createFixedServiceProxy(clazz), best);
            }
            best = higher(factory.createServiceProxy(clazz), best);
            for (ServiceProxy<?> proxy : factory.createServiceProxies(clazz)) {
                best = higher(proxy, best);
            }
        } catch (Throwable throwable) {
            reportException(throwable, "registry " + factory.getClass().getName());
        }
        return best;
    }

    private static ServiceProxy<?> higher(ServiceProxy<?> proxy, ServiceProxy<?> best) {
        if (proxy != null && (best == null || proxy.priority() > best.priority())) {
            return proxy;
        }
        return best;
    }

    /**
     * A concrete IService class no registry lists is built by reflection.
     */
    private static ServiceProxy<?> classPathProxy(Class<?> clazz) {
        if (clazz.isInterface() || Modifier.isAbstract(clazz.getModifiers()) || !IService.class.isAssignableFrom(clazz)) {
            return null;
        }
        Service service = clazz.getAnnotation(Service.class);
        int priority = service == null ? ServiceProxy.PRIORITY_NORMAL : service.priority();
        int scope = service == null ? ServiceProxy.SCOPE_ONCE : service.scope();
        return new ServiceProxy<Object>(clazz, null, priority, scope, false, false, null);
    }

    /**
     * One proxy per service class, so a kept (global) instance is shared by every type it serves.
     */
    private static ServiceProxy<?> canonical(ServiceProxy<?> proxy) {
        if (proxy == null) {
            return null;
        }
        ServiceProxy<?> known = proxyByServiceClass.get(proxy.getServiceClass());
        if (known != null) {
            return known;
        }
        proxyByServiceClass.put(proxy.getServiceClass(), proxy);
        return proxy;
    }

    @SuppressWarnings("unchecked")
    private static <T> T noOpInstance(Class<T> clazz) {
        if (!clazz.isInterface()) {
            return null;
        }
        Object instance = noOpInstances.get(clazz);
        if (instance == null) {
            instance = getService(AndroidNoOpInstantiator.class).newInstance(clazz);
            Object known = noOpInstances.putIfAbsent(clazz, instance);
            if (known != null) {
                instance = known;
            } else {
                logger.log("nothing serves " + clazz.getName() + ", a no-op instance stands in");
            }
        }
        return (T) instance;
    }
}
