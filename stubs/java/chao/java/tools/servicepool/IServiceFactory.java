// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the interface every generated gen_ServiceFactory implements.
package chao.java.tools.servicepool;

import java.util.HashSet;

/**
 * One registry per package (gen_ServiceFactory). The proxy methods describe the registered classes
 * that can serve a requested type; createInstance builds one of them.
 */
public interface IServiceFactory {

    /** Every registered class assignable to clazz; empty when none. */
    HashSet<ServiceProxy> createServiceProxies(Class<?> clazz);

    /** The first registered class assignable to clazz, or null. */
    ServiceProxy createServiceProxy(Class<?> clazz);

    /** The proxy of exactly clazz, or null. */
    ServiceProxy createFixedServiceProxy(Class<?> clazz);

    /** A new instance of exactly clazz, or null when clazz is not registered here. */
    IService createInstance(Class<?> clazz);
}
