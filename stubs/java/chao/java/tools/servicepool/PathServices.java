// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// base of the generated route table PathServicesInstance.
package chao.java.tools.servicepool;

import java.util.HashMap;
import java.util.Map;

/**
 * Route key (for example "/app/main" or "pushPage") to the class that serves it. Keys are matched
 * exactly as written.
 */
public abstract class PathServices {

    private final Map<String, Class<?>> services = new HashMap<>();

    public void put(String path, Class<?> serviceClass) {
        services.put(path, serviceClass);
    }

    public Class<?> get(String path) {
        return services.get(path);
    }
}
