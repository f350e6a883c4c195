/*
 * Maps a requested class onto the eleven service classes this module lists, producing either new
 * instances or ServiceProxy descriptors for them. createServiceProxies gathers a proxy for every
 * listed class that is the request or a subtype of it. createServiceProxy returns only the first
 * such match in listing order. createFixedServiceProxy and createInstance accept the exact class
 * alone. Every proxy gets this factory and its own new empty list, and all share the same constant
 * arguments, except that AndroidLogger alone has true as its fifth argument and Logger alone has 0
 * instead of 3 as its third. No state is kept between calls.
 */
package chao.java.tools.servicepool;

import chao.android.tools.router.RouterServiceInterceptor;
import chao.android.tools.rpc.RemoteServiceInterceptor;
import chao.android.tools.servicepool.AndroidLogger;
import chao.android.tools.servicepool.AndroidNoOpInstantiator;
import chao.android.tools.servicepool.init.DefaultDependencyManager;
import chao.java.tools.servicepool.gen.InitServiceManagerInstance;
import chao.java.tools.servicepool.gen.PathServicesInstance;
import chao.java.tools.servicepool.gen.ServiceFactoriesInstance;

import com.aldenix.thirdparty.ThirdPartyInit;
import com.aldenix.zmjx.rn.RNInit;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

    @Override
    public HashSet<ServiceProxy> createServiceProxies(Class clazz) {
        // Returned as is when nothing matches, so the result is an empty set, never null. A null
        // clazz throws NullPointerException at the first check.
        HashSet<ServiceProxy> sets = new HashSet<>();
        // isAssignableFrom runs from the request toward the listed class. Asking for Object.class
        // passes every check below and collects proxies for all eleven classes, while an unrelated
        // type passes none.
        if(clazz.isAssignableFrom(RemoteServiceInterceptor.class)){
            {
                // These constructor arguments are repeated in createServiceProxy and
                // createFixedServiceProxy. Changing an entry means changing it in all three
                // methods to keep them consistent.
                sets.add(new ServiceProxy(RemoteServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(RouterServiceInterceptor.class)){
            {
                sets.add(new ServiceProxy(RouterServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(AndroidLogger.class)){
            {
                // AndroidLogger is the only entry built with true as the fifth argument.
                sets.add(new ServiceProxy(AndroidLogger.class,gen_ServiceFactory.this,3,-268435453,true,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(AndroidNoOpInstantiator.class)){
            {
                sets.add(new ServiceProxy(AndroidNoOpInstantiator.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(DefaultDependencyManager.class)){
            {
                sets.add(new ServiceProxy(DefaultDependencyManager.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(RNInit.class)){
            {
                sets.add(new ServiceProxy(RNInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(ThirdPartyInit.class)){
            {
                sets.add(new ServiceProxy(ThirdPartyInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(ServiceFactoriesInstance.class)){
            {
                sets.add(new ServiceProxy(ServiceFactoriesInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(InitServiceManagerInstance.class)){
            {
                sets.add(new ServiceProxy(InitServiceManagerInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(PathServicesInstance.class)){
            {
                sets.add(new ServiceProxy(PathServicesInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        if(clazz.isAssignableFrom(Logger.class)){
            {
                // Logger is the only entry built with 0 rather than 3 as the third argument.
                sets.add(new ServiceProxy(Logger.class,gen_ServiceFactory.this,0,-268435453,false,false,new ArrayList<Class>()));
            }
        }
        return sets;
    }

    /**
     * Constructs a new object through the no-argument constructor on each call, with nothing
     * cached between calls.
     */
    @Override
    public IService createInstance(Class<?> clazz) {
        // Compares by identity, so only the concrete class yields an instance. Interfaces and
        // supertypes fall through to null.
        if(clazz== RemoteServiceInterceptor.class){
            {
                return new RemoteServiceInterceptor();
            }
        }
        if(clazz== RouterServiceInterceptor.class){
            {
                return new RouterServiceInterceptor();
            }
        }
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
        if(clazz== DefaultDependencyManager.class){
            {
                return new DefaultDependencyManager();
            }
        }
        if(clazz== RNInit.class){
            {
                return new RNInit();
            }
        }
        if(clazz== ThirdPartyInit.class){
            {
                return new ThirdPartyInit();
            }
        }
        if(clazz== ServiceFactoriesInstance.class){
            {
                return new ServiceFactoriesInstance();
            }
        }
        if(clazz== InitServiceManagerInstance.class){
            {
                return new InitServiceManagerInstance();
            }
        }
        if(clazz== PathServicesInstance.class){
            {
                return new PathServicesInstance();
            }
        }
        if(clazz== Logger.class){
            {
                return new Logger();
            }
        }
        // Reached for any class not listed above, and for a null clazz, since == never
        // dereferences it.
        return null;
    }

    /**
     * Unlike createServiceProxies, stops at the first listed class assignable to the request. When
     * several match, the order of these checks decides which proxy comes back.
     */
    @Override
    public ServiceProxy createServiceProxy(Class clazz) {
        // Example: for Object.class this first check already succeeds, so the
        // RemoteServiceInterceptor proxy is returned and the other ten entries are never tried.
        if(clazz.isAssignableFrom(RemoteServiceInterceptor.class)){
            {
                return new ServiceProxy(RemoteServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        if(clazz.isAssignableFrom(RouterServiceInterceptor.class)){
            {
                return new ServiceProxy(RouterServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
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
        if(clazz.isAssignableFrom(DefaultDependencyManager.class)){
            {
                return new ServiceProxy(DefaultDependencyManager.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        if(clazz.isAssignableFrom(RNInit.class)){
            {
                return new ServiceProxy(RNInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz.isAssignableFrom(ThirdPartyInit.class)){
            {
                return new ServiceProxy(ThirdPartyInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz.isAssignableFrom(ServiceFactoriesInstance.class)){
            {
                return new ServiceProxy(ServiceFactoriesInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz.isAssignableFrom(InitServiceManagerInstance.class)){
            {
                return new ServiceProxy(InitServiceManagerInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz.isAssignableFrom(PathServicesInstance.class)){
            {
                return new ServiceProxy(PathServicesInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        // Logger is checked last, so a request that matches both Logger and an earlier entry gets
        // the earlier one.
        if(clazz.isAssignableFrom(Logger.class)){
            {
                return new ServiceProxy(Logger.class,gen_ServiceFactory.this,0,-268435453,false,false,new ArrayList<Class>());
            }
        }
        // Returned when no listed class is the request or a subtype of it.
        return null;
    }

    /**
     * Needs an exact class match and never selects a subtype the way createServiceProxy does.
     * Object.class here gives null.
     */
    @Override
    public ServiceProxy createFixedServiceProxy(Class clazz) {
        if(clazz== RemoteServiceInterceptor.class){
            {
                return new ServiceProxy(RemoteServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        if(clazz== RouterServiceInterceptor.class){
            {
                return new ServiceProxy(RouterServiceInterceptor.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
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
        if(clazz== DefaultDependencyManager.class){
            {
                return new ServiceProxy(DefaultDependencyManager.class,gen_ServiceFactory.this,3,-268435456,false,false,new ArrayList<Class>());
            }
        }
        if(clazz== RNInit.class){
            {
                return new ServiceProxy(RNInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz== ThirdPartyInit.class){
            {
                return new ServiceProxy(ThirdPartyInit.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz== ServiceFactoriesInstance.class){
            {
                return new ServiceProxy(ServiceFactoriesInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz== InitServiceManagerInstance.class){
            {
                return new ServiceProxy(InitServiceManagerInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz== PathServicesInstance.class){
            {
                return new ServiceProxy(PathServicesInstance.class,gen_ServiceFactory.this,3,-268435453,false,false,new ArrayList<Class>());
            }
        }
        if(clazz== Logger.class){
            {
                return new ServiceProxy(Logger.class,gen_ServiceFactory.this,0,-268435453,false,false,new ArrayList<Class>());
            }
        }
        // Also returned for a null clazz, because the identity checks above do not dereference it.
        return null;
    }
}
