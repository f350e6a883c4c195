/*
 * Reads typed route parameters from the Bundle given to onCreateRouter. Each typed getter first
 * looks for a string value and parses it. If there is no string, it reads the Bundle's own typed
 * value, and it falls back to the caller's default when parsing fails. The single-argument getters
 * use default values of false or 0.
 */
package com.aldenix.zmjx.serviceimpl;

import android.os.Bundle;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.services.RouterViewService;

@Service(priority = 5)
public class RouterViewServiceImpl implements RouterViewService, IService {

    private static final String TAG = "RouterViewServiceImpl";
    /**
     * Never null once onCreateRouter or getValue has run, so the typed getters can read it
     * directly.
     */
    private Bundle mBundle;

    @Override
    public void onCreateRouter(Bundle bundle) {
        // A null bundle is replaced with an empty one, so every later lookup returns its default.
        this.mBundle = bundle;
        if (mBundle == null) {
            mBundle = new Bundle();
        }
    }

    @Override
    public void onDestroyRouter() {

    }

    @Override
    public String getRouterString(String routerKey) {
        return getValue(routerKey);
    }

    @Override
    public boolean getRouterBoolean(String routerKey) {
        return getRouterBoolean(routerKey, false);
    }

    @Override
    public boolean getRouterBoolean(String routerKey, boolean defaultValue) {
        // Bundle.getString returns null when the key is missing or holds a non-string value, which
        // sends the lookup to the typed getter below.
        String value = getValue(routerKey);
        if (value == null) {
            // With a stored boolean true and no string, this returns true. With nothing stored, it
            // returns defaultValue.
            return mBundle.getBoolean(routerKey, defaultValue);
        }
        try {
            // parseBoolean never throws: "TRUE" gives true and "yes" gives false, so for strings
            // the default is never used.
            return Boolean.parseBoolean(value);
        } catch (Throwable e) {
            ENV.logger.e(TAG, "getRouterBoolean error: " + value);
            return defaultValue;
        }
    }

    @Override
    public int getRouterInt(String routerKey) {
        return getRouterInt(routerKey, 0);
    }

    @Override
    public int getRouterInt(String routerKey, int defaultValue) {
        String value = getValue(routerKey);
        if (value == null) {
            // Example: an int 5 stored under the key makes getString return null, so this returns
            // 5.
            return mBundle.getInt(routerKey, defaultValue);
        }
        try {
            // "12" gives 12. "abc", "1.5" or a value beyond int range throws
            // NumberFormatException, which is logged, and defaultValue is returned.
            return Integer.parseInt(value);
        } catch (Throwable e) {
            ENV.logger.e(TAG, "getRouterInt error: " + value);
            return defaultValue;
        }
    }

    @Override
    public float getRouterFloat(String routerKey) {
        return getRouterFloat(routerKey, 0f);
    }

    @Override
    public float getRouterFloat(String routerKey, float defaultValue) {
        String value = getValue(routerKey);
        if (value == null) {
            return mBundle.getFloat(routerKey, defaultValue);
        }
        // Accepts forms like "2.5" or "1e3". An unparsable string logs and returns defaultValue.
        try {
            return Float.parseFloat(value);
        } catch (Throwable e) {
            ENV.logger.e(TAG, "getRouterFloat error: " + value);
            return defaultValue;
        }
    }

    @Override
    public double getRouterDouble(String routerKey) {
        return getRouterDouble(routerKey, 0D);
    }

    @Override
    public double getRouterDouble(String routerKey, double defaultValue) {
        String value = getValue(routerKey);
        if (value == null) {
            return mBundle.getDouble(routerKey, defaultValue);
        }
        try {
            return Double.parseDouble(value);
        } catch (Throwable e) {
            ENV.logger.e(TAG, "getRouterDouble error: " + value);
            return defaultValue;
        }
    }

    @Override
    public long getRouterLong(String routerKey) {
        return getRouterLong(routerKey, 0L);
    }

    @Override
    public long getRouterLong(String routerKey, long defaultValue) {
        String value = getValue(routerKey);
        if (value == null) {
            return mBundle.getLong(routerKey, defaultValue);
        }
        // Values outside the long range throw here and fall back to defaultValue.
        try {
            return Long.parseLong(value);
        } catch (Throwable e) {
            ENV.logger.e(TAG, "getRouterLong error: " + value);
            return defaultValue;
        }
    }

    /**
     * Creates an empty bundle if none is set, so every getter can be called before onCreateRouter
     * without a NullPointerException.
     */
    private String getValue(String key) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        return mBundle.getString(key);
    }
}
