/*
 * Supplies an IService instance for a class in one of three ways: build a new one on every call,
 * keep the last one behind a weak reference, or keep the first one strongly for the life of the
 * strategy object. Each strategy uses its IServiceFactory to create the instance when one was
 * given, and otherwise falls back to ReflectUtil.newInstance.
 */
package chao.java.tools.servicepool;

import java.lang.ref.WeakReference;

public interface ServiceCacheStrategy {
  public abstract IService getService(Class<? extends IService> clazz);

  // 只生成一次，不缓存
  class Once implements ServiceCacheStrategy {
    private final IServiceFactory factory;

    public Once(IServiceFactory factory) {
      this.factory = factory;
    }

    @Override public IService getService(Class<? extends IService> clazz) {
      if (factory != null) {
        return factory.createInstance(clazz);
      }


      return ReflectUtil.newInstance(clazz);
    }
  }

  // 持有临时引用
  class Temp implements ServiceCacheStrategy {
    private volatile WeakReference<? extends IService> weakService;
    private IServiceFactory factory;

    public Temp(IServiceFactory factory) {
      this.factory = factory;
    }

    @Override public  IService getService(Class<? extends IService> clazz) {
      // The first read takes no lock. The second check under the lock stops two threads that both
      // saw null from each creating an instance.
      IService service = weakService == null ? null : weakService.get();
      if (service == null) {
        synchronized (this) {
          service = weakService == null ? null : weakService.get();
          if (service == null) {
            if (factory != null) {
              service = factory.createInstance(clazz);
            }else {
              service = ReflectUtil.newInstance(clazz);
            }
            // Only a weak reference is kept, so once callers drop the service it can be collected,
            // and the next call builds a fresh one.
            weakService = new WeakReference<>(service);
          }
        }
      }

      return service;
    }
  }

  // 持有强引用
  class Global implements ServiceCacheStrategy {
    /**
     * Volatile, so a thread that skips the lock still sees the published instance. After the first
     * call, later calls return that same instance whatever clazz they pass.
     */
    private volatile IService service;
    private IServiceFactory factory;

    public Global(IServiceFactory factory) {
      this.factory = factory;
    }

    @Override public IService getService(Class<? extends IService> clazz) {
      if (service == null) {
        synchronized (this) {
          if (service == null) {
            if (factory != null) {
              service = factory.createInstance(clazz);
            }else {
              service = ReflectUtil.newInstance(clazz);
            }
          }
        }
      }

      return service;
    }
  }
}
