// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// builds the do-nothing objects that stand in for interfaces nothing implements.
package chao.android.tools.servicepool;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.NoOpInstance;

import java.lang.reflect.Proxy;

/**
 * Builds a NoOpInstance for an interface: every method does nothing and returns null, false or 0.
 */
public class AndroidNoOpInstantiator implements IService {

    @SuppressWarnings("unchecked")
    public <T> T newInstance(final Class<T> clazz) {
        if (!clazz.isInterface()) {
            return null;
        }
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz, NoOpInstance.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            if (method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == Object.class) {
                                return proxy == args[0];
                            }
                            break;
                        case "hashCode":
                            if (method.getParameterTypes().length == 0) {
                                return System.identityHashCode(proxy);
                            }
                            break;
                        case "toString":
                            if (method.getParameterTypes().length == 0) {
                                return "NoOp " + clazz.getName();
                            }
                            break;
                    }
                    return defaultValue(method.getReturnType());
                });
    }

    /** What a method that does nothing returns: null for objects and void, zero or false for primitives. */
    public static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
