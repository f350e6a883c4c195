// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the call handler of an Interceptor proxy.
package chao.android.tools.interceptor;

import java.lang.reflect.Method;

/**
 * Gets every call made on an Interceptor proxy, with the source object (null when there is none).
 */
public interface OnInvoke<T> {
    Object onInvoke(T source, Method method, Object[] args);
}
