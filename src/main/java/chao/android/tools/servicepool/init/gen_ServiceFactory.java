/*
 * Serves the single class DefaultDependencyManager to the service pool. It builds proxies with the
 * same constant arguments used for it in the shared module factory. The proxy lookups accept the
 * class or any of its supertypes. The instance and fixed-proxy lookups need the exact class.
 */
package chao.android.tools.servicepool.init;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        // Stays empty when the request is unrelated to DefaultDependencyManager, so callers never
        // receive null from this method.
        HashSet<ServiceProxy> sets = new HashSet<>();
        // A null clazz throws NullPointerException here, while the identity checks in the other
        // methods simply return null.
        if(clazz.isAssignableFrom(DefaultDependencyManager.class)){
            {
                sets.add(new ServiceProxy(DefaultDependencyManager.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>()));
            }
        }
        return sets;
    }

    @Override
    public IService createInstance(Class<?> clazz) {
        if(clazz== DefaultDependencyManager.class){
            {
                // No caching: each call constructs a new DefaultDependencyManager.
                return new DefaultDependencyManager();
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        if(clazz.isAssignableFrom(DefaultDependencyManager.class)){
            {
                return new ServiceProxy(DefaultDependencyManager.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        // Only the concrete class matches. Asking by an interface it implements yields null, even
        // though createServiceProxy would succeed.
        if(clazz== DefaultDependencyManager.class){
            {
                return new ServiceProxy(DefaultDependencyManager.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }
}
