// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// Interceptor, a dynamic proxy whose calls go through an OnInvoke.
package chao.android.tools.interceptor;

import chao.android.tools.servicepool.AndroidNoOpInstantiator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds a proxy of an interface (the given class, else every interface of the source's class).
 * Each call goes to the OnInvoke. intercepted(true): the OnInvoke's return value is the result and
 * the source is not called by the proxy. Otherwise the call then goes on to the source when there
 * is one (its result is returned), or the OnInvoke's value is returned when there is none.
 */
public class Interceptor<T> {

    private final T source;
    private final Class<T> type;
    private boolean intercepted;
    private OnInvoke<T> onInvoke;

    private Interceptor(T source, Class<T> type) {
        this.source = source;
        this.type = type;
    }

    public static <T> Interceptor<T> of(T source) {
        return new Interceptor<>(source, null);
    }

    public static <T> Interceptor<T> of(T source, Class<T> type) {
        return new Interceptor<>(source, type);
    }

    public Interceptor<T> intercepted(boolean intercepted) {
        this.intercepted = intercepted;
        return this;
    }

    public Interceptor<T> invoke(OnInvoke<T> onInvoke) {
        this.onInvoke = onInvoke;
        return this;
    }

    /**
     * Null when no interface can be found (no interface type and no source).
     */
    @SuppressWarnings("unchecked")
    public T newInstance() {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        if (type != null && type.isInterface()) {
            interfaces.add(type);
        } else if (source != null) {
            for (Class<?> c = source.getClass(); c != null; c = c.getSuperclass()) {
                for (Class<?> i : c.getInterfaces()) {
                    interfaces.add(i);
                }
            }
        }
        if (interfaces.isEmpty()) {
            return null;
        }
        ClassLoader loader = interfaces.iterator().next().getClassLoader();
        return (T) Proxy.newProxyInstance(loader, interfaces.toArray(new Class<?>[0]), (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args);
            }
            Object result = onInvoke == null ? null : onInvoke.onInvoke(source, method, args);
            if (!intercepted && source != null) {
                try {
                    result = method.invoke(source, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            if (result == null && method.getReturnType().isPrimitive()) {
                return AndroidNoOpInstantiator.defaultValue(method.getReturnType());
            }
            return result;
        });
    }

    private Object objectMethod(Object proxy, Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return source != null ? method.invoke(source, args) : "Interceptor proxy of " + type;
        }
    }
}
