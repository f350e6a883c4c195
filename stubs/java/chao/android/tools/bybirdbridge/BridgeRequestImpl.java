// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the bridge request as sent by H5/RN pages, by links and by the router.
package chao.android.tools.bybirdbridge;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A bridge request. As JSON (H5/RN messageToApp) it reads
 * {"method": "/storage/saveToPrefs", "args": {"key": "k", "value": "v"}}, with an optional
 * "group" and "sourceUrl": "method" is the route key (PathServicesInstance). From a link
 * (scheme://host/storage/saveToPrefs?key=k) the URI path is the route key, the query parameters
 * are the string arguments and the link is the source URL.
 */
public class BridgeRequestImpl implements IBridgeRequest {

    private String group;
    private String method;
    private JsonElement args;
    private String sourceUrl;

    BridgeRequestImpl() {
    }

    public BridgeRequestImpl(Uri uri) {
        method = uri.getPath();
        sourceUrl = uri.toString();
        JsonObject object = new JsonObject();
        for (String name : uri.getQueryParameterNames()) {
            object.addProperty(name, uri.getQueryParameter(name));
        }
        args = object;
    }

    public BridgeRequestImpl(String path, JsonElement args) {
        this.method = path;
        this.args = args;
    }

    @Override
    public String getGroup() {
        return group;
    }

    /**
     * Without a group only the path is looked up.
     */
    @Override
    public boolean ignoreGroup() {
        return group == null || group.isEmpty();
    }

    @Override
    public String getPath() {
        return method;
    }

    /**
     * An empty object when the request has no arguments.
     */
    @Override
    public JsonElement getJsonElementArgs() {
        return args == null || args.isJsonNull() ? new JsonObject() : args;
    }

    @Override
    public String getSourceUrl() {
        return sourceUrl;
    }
}
