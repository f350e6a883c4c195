// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// base of the generated list of registries ServiceFactoriesInstance.
package chao.java.tools.servicepool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gen_ServiceFactory registries, keyed by the package each one serves, in the order they were
 * added.
 */
public abstract class ServiceFactories {

    private final Map<String, IServiceFactory> factories = new LinkedHashMap<>();

    public void addFactory(String packageName, IServiceFactory factory) {
        factories.put(packageName, factory);
    }

    public IServiceFactory getServiceFactory(String packageName) {
        return factories.get(packageName);
    }

    public List<IServiceFactory> getFactories() {
        return new ArrayList<>(factories.values());
    }
}
