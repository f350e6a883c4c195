// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the generated registry of chao.android.tools.servicepool, written in the shape of the other gen_ServiceFactory files.
package chao.android.tools.servicepool;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Registry of this package: AndroidLogger and AndroidNoOpInstantiator, with the same arguments as
 * in chao.java.tools.servicepool.gen_ServiceFactory.
 */
public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        HashSet<ServiceProxy> sets = new HashSet<>();
        if(clazz.isAssignableFrom(AndroidLogger.class)){
            {
                sets.add(new ServiceProxy(AndroidLogger.class,gen_ServiceFactory.this,3,-268435453,true,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(AndroidNoOpInstantiator.class)){
            {
                sets.add(new ServiceProxy(AndroidNoOpInstantiator.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        return sets;
    }

    @Override
    public IService createInstance(Class<?> clazz) {
        if(clazz== AndroidLogger.class){
            {
                return new AndroidLogger();
            }
        }
        if(clazz== AndroidNoOpInstantiator.class){
            {
                return new AndroidNoOpInstantiator();
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        if(clazz.isAssignableFrom(AndroidLogger.class)){
            {
                return new ServiceProxy(AndroidLogger.class,gen_ServiceFactory.this,3,-268435453,true,false,new ArrayList<Class>());
            }
        }
        if(clazz.isAssignableFrom(AndroidNoOpInstantiator.class)){
            {
                return new ServiceProxy(AndroidNoOpInstantiator.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }

    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        if(clazz== AndroidLogger.class){
            {
                return new ServiceProxy(AndroidLogger.class,gen_ServiceFactory.this,3,-268435453,true,false,new ArrayList<Class>());
            }
        }
        if(clazz== AndroidNoOpInstantiator.class){
            {
                return new ServiceProxy(AndroidNoOpInstantiator.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        return null;
    }
}
