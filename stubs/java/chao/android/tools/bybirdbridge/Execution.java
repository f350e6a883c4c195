// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// Execution, a bridge command handler (see BridgeHelper).
package chao.android.tools.bybirdbridge;

import android.app.Activity;

import com.google.gson.Gson;

/**
 * A command run through BridgeHelper or the router: create() hands it the activity, request and
 * callback, execute() runs it, destroy() releases them.
 */
public interface Execution {
    void create(Activity activity, IBridgeRequest request, BridgeCallback callback);

    void execute(Gson gson);

    void destroy();
}
