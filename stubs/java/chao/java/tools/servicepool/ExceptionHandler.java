// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// receiver of the errors the pool catches (set through Spa.setExceptionHandler).
package chao.java.tools.servicepool;

/**
 * Told about exceptions the service pool catches while creating or initialising services; tag says
 * what was being done.
 */
public interface ExceptionHandler {
    void handleException(Throwable throwable, String tag);
}
