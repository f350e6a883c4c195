// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the answer of a remote call.
package chao.android.tools.rpc;

/**
 * Receives the result of a call to a service in another process.
 */
public interface RemoteCallbackHandler<T> {
    void resolve(T result);
}
