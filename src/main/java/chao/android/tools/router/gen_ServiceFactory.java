/*
 * Maps four known classes to service proxies and new instances for the service pool, matching a
 * requested class either by identity or by assignability. Each proxy holds the concrete class,
 * this factory, two numeric settings, two false flags and an empty class list. createInstance
 * builds a fresh object through the no-argument constructor. Requests for other classes give null,
 * or an empty set from createServiceProxies.
 */
package chao.android.tools.router;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.IServiceFactory;
import chao.java.tools.servicepool.ServiceProxy;

import com.aldenix.zmjx.business.route.LoginInterceptor2;
import com.aldenix.zmjx.serviceimpl.intercepter.EmptyInterceptor;

import java.util.ArrayList;
import java.util.HashSet;

public class gen_ServiceFactory implements IServiceFactory {

	public gen_ServiceFactory(){}

	@Override
	public ServiceProxy createFixedServiceProxy(Class serviceClass) {
		// Uses == rather than isAssignableFrom, so only an exact concrete class matches; asking
		// for an interface or superclass of these classes returns null.
		if ((serviceClass == RouteManager.class)){
			return new ServiceProxy(RouteManager.class,
				this,
				0x03,
				0xf0000000,
				false,
				false,
				new ArrayList<Class>());
		}
		if ((serviceClass == RouterServiceInterceptor.class)){
			return new ServiceProxy(RouterServiceInterceptor.class,
				this,
				0x03,
				0xf0000000,
				false,
				false,
				new ArrayList<Class>());
		}
		// The two interceptor classes below differ from the first two only in the fourth argument,
		// 0xf0000003 instead of 0xf0000000.
		if ((serviceClass == LoginInterceptor2.class)){
			return new ServiceProxy(LoginInterceptor2.class,
				this,
				0x03,
				0xf0000003,
				false,
				false,
				new ArrayList<Class>());
		}
		if ((serviceClass == EmptyInterceptor.class)){
			return new ServiceProxy(EmptyInterceptor.class,
				this,
				0x03,
				0xf0000003,
				false,
				false,
				new ArrayList<Class>());
		}
		return null;
	}

	@Override
	public IService createInstance(Class<?> serviceClass) {
		// Exact-class match again; each call builds a new object, and unknown classes fall through
		// to null.
		if ((serviceClass == RouteManager.class)){
			return new RouteManager();
		}
		if ((serviceClass == RouterServiceInterceptor.class)){
			return new RouterServiceInterceptor();
		}
		if ((serviceClass == LoginInterceptor2.class)){
			return new LoginInterceptor2();
		}
		if ((serviceClass == EmptyInterceptor.class)){
			return new EmptyInterceptor();
		}
		return null;
	}

	@Override
	public HashSet<ServiceProxy> createServiceProxies(Class serviceClass) {
		HashSet<ServiceProxy> proxies = new HashSet<>();
		// Each known class that is serviceClass or a subtype of it adds a proxy, so the set can
		// hold zero to four entries; passing Object.class matches all four.
		if (serviceClass.isAssignableFrom(RouteManager.class)){
			proxies.add(new ServiceProxy(
				RouteManager.class,
				this,
				0x03,
				0xf0000000,
				false,
				false,
				new ArrayList<Class>()));
		}
		if (serviceClass.isAssignableFrom(RouterServiceInterceptor.class)){
			proxies.add(new ServiceProxy(
				RouterServiceInterceptor.class,
				this,
				0x03,
				0xf0000000,
				false,
				false,
				new ArrayList<Class>()));
		}
		if (serviceClass.isAssignableFrom(LoginInterceptor2.class)){
			proxies.add(new ServiceProxy(
				LoginInterceptor2.class,
				this,
				0x03,
				0xf0000003,
				false,
				false,
				new ArrayList<Class>()));
		}
		if (serviceClass.isAssignableFrom(EmptyInterceptor.class)){
			proxies.add(new ServiceProxy(
				EmptyInterceptor.class,
				this,
				0x03,
				0xf0000003,
				false,
				false,
				new ArrayList<Class>()));
		}
		return proxies;
	}

	@Override
	public ServiceProxy createServiceProxy(Class serviceClass) {
		// Returns only the first match in this fixed order, so a type shared by several classes
		// yields the earliest one; Object.class gives the RouteManager proxy.
		if ((serviceClass.isAssignableFrom(RouteManager.class))){
			return new ServiceProxy(RouteManager.class,
				this,
				0x03,
				0xf0000000,
				false,
				false,
				new ArrayList<Class>());
		}
		if ((serviceClass.isAssignableFrom(RouterServiceInterceptor.class))){
			return new ServiceProxy(RouterServiceInterceptor.class,
				this,
				0x03,
				0xf0000000,
				false,
				false,
				new ArrayList<Class>());
		}
		if ((serviceClass.isAssignableFrom(LoginInterceptor2.class))){
			return new ServiceProxy(LoginInterceptor2.class,
				this,
				0x03,
				0xf0000003,
				false,
				false,
				new ArrayList<Class>());
		}
		if ((serviceClass.isAssignableFrom(EmptyInterceptor.class))){
			return new ServiceProxy(EmptyInterceptor.class,
				this,
				0x03,
				0xf0000003,
				false,
				false,
				new ArrayList<Class>());
		}
		return null;
	}

}
