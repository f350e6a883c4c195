// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// RouteBuilder, one navigation being built.
package chao.android.tools.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import chao.java.tools.servicepool.ServicePool;

import java.io.Serializable;

/**
 * A route key with its extras, intent flags, data URI, transition and context. extras stays null
 * until a value is added. navigation() hands it to RouteManager.
 */
public class RouteBuilder {

    public final String path;
    public Bundle extras;
    Context context;
    int flags;
    Uri data;
    int enterAnim = -1;
    int exitAnim = -1;

    RouteBuilder(String path) {
        this.path = path;
    }

    private Bundle extras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public RouteBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    public RouteBuilder withString(String key, String value) {
        extras().putString(key, value);
        return this;
    }

    public RouteBuilder withInt(String key, int value) {
        extras().putInt(key, value);
        return this;
    }

    public RouteBuilder withLong(String key, long value) {
        extras().putLong(key, value);
        return this;
    }

    public RouteBuilder withBoolean(String key, boolean value) {
        extras().putBoolean(key, value);
        return this;
    }

    public RouteBuilder withSerializable(String key, Serializable value) {
        extras().putSerializable(key, value);
        return this;
    }

    /**
     * Adds all values of bundle (nothing when it is null).
     */
    public RouteBuilder with(Bundle bundle) {
        if (bundle != null) {
            extras().putAll(bundle);
        }
        return this;
    }

    public RouteBuilder withBundle(String key, Bundle bundle) {
        extras().putBundle(key, bundle);
        return this;
    }

    /**
     * Adds intent flags to those already set.
     */
    public RouteBuilder withFlag(int flag) {
        flags |= flag;
        return this;
    }

    public RouteBuilder withData(Uri uri) {
        this.data = uri;
        return this;
    }

    public RouteBuilder withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public void navigation() {
        navigation(-1, null);
    }

    public void navigation(RouteNavigationCallback callback) {
        navigation(-1, callback);
    }

    /**
     * A requestCode of 0 or more starts the page for a result when the context is an activity.
     */
    public void navigation(int requestCode, RouteNavigationCallback callback) {
        ServicePool.getService(RouteManager.class).navigation(this, requestCode, callback);
    }
}
