// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the result handed to a BridgeCallback.
package chao.android.tools.bybirdbridge;

/**
 * Outcome of a bridge call, serialised to JSON for the page as {"code", "message", "args"}. Code 0
 * is success, -1 a rejection by the execution, -2 an exception.
 */
public class BridgeResult<T> {

    private int code;
    private String message;
    private T args;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getArgs() {
        return args;
    }

    public void setArgs(T args) {
        this.args = args;
    }
}
