// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// a bridge request.
package chao.android.tools.bybirdbridge;

import com.google.gson.JsonElement;

/**
 * One bridge call: the route key (path) that selects the Execution, an optional group service
 * tried first, the arguments as JSON and the URL the call came from (null when it did not come
 * from a link).
 */
public interface IBridgeRequest {
    String getGroup();

    boolean ignoreGroup();

    String getPath();

    JsonElement getJsonElementArgs();

    String getSourceUrl();
}
