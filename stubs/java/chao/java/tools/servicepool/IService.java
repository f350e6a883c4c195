// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// marker of everything the service pool creates and hands out.
package chao.java.tools.servicepool;

/**
 * Marks a class the service pool can create and hand out.
 */
public interface IService {
}
