// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// marker of the stand-in objects given out for interfaces nothing implements.
package chao.java.tools.servicepool;

/**
 * Implemented by the do-nothing objects the pool hands out when no registered class serves an
 * interface. Their methods do nothing and return null, false or 0.
 */
public interface NoOpInstance {
}
