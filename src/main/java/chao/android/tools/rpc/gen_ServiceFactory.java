/*
 * Serves the single class RemoteServiceInterceptor to the service pool. The two proxy lookups
 * match when the requested class is RemoteServiceInterceptor or one of its supertypes.
 * createInstance and createFixedServiceProxy match only the exact class.
 */
package chao.android.tools.rpc;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        // Holds at most one proxy. An unrelated class leaves it empty, and the method returns the
        // empty set rather than null.
        HashSet<ServiceProxy> sets = new HashSet<>();
        // Passes for Object.class as well as for RemoteServiceInterceptor itself, because the
        // check runs from the request toward the listed class.
        if(clazz.isAssignableFrom(RemoteServiceInterceptor.class)){
            {
                sets.add(new ServiceProxy(RemoteServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>()));
            }
        }
        return sets;
    }

    @Override
    public IService createInstance(Class<?> clazz) {
        if(clazz== RemoteServiceInterceptor.class){
            {
                // Builds a fresh instance on every call. A supertype request fails the identity
                // check and gets null below.
                return new RemoteServiceInterceptor();
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        if(clazz.isAssignableFrom(RemoteServiceInterceptor.class)){
            {
                return new ServiceProxy(RemoteServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        // Identity comparison, so unlike createServiceProxy a supertype here returns null.
        if(clazz== RemoteServiceInterceptor.class){
            {
                return new ServiceProxy(RemoteServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }
}
