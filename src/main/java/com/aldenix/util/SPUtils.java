package com.aldenix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * App-wide key/value store over one SharedPreferences file, opened once by
 * {@link #getInstance(Context, String)} in MCApp before any other call.
 * <p>
 * Strings, booleans, ints, longs and floats are stored natively; any other object (a model such
 * as UserModel or VersionData) is stored as Gson JSON and read back as the class of the default.
 */
public class SPUtils {

    private static SPUtils instance;
    private static final Gson gson = new Gson();

    private final Context appContext;
    private final SharedPreferences sp;

    private SPUtils(Context context, String name) {
        appContext = context.getApplicationContext();
        sp = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Opens the store; a new application (a new start of the app) gets its own. */
    public static synchronized SPUtils getInstance(Context context, String name) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SPUtils(context, name);
        }
        return instance;
    }

    private static SharedPreferences sp() {
        if (instance == null) {
            throw new IllegalStateException("SPUtils.getInstance(Context, String) has not been called");
        }
        return instance.sp;
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent. The type read is the type
     * of defaultValue; an object default is parsed from the stored JSON into its class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getData(String key, T defaultValue) {
        SharedPreferences sp = sp();
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue == null) {
            return (T) sp.getAll().get(key);
        }
        if (defaultValue instanceof String) {
            // A value saved through the bridges may be a number or boolean; it reads as its text.
            Object stored = sp.getAll().get(key);
            return (T) (stored instanceof String ? stored : String.valueOf(stored));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
        }
        String json = sp.getString(key, null);
        T value = json == null ? null : (T) gson.fromJson(json, defaultValue.getClass());
        return value != null ? value : defaultValue;
    }

    public static void putStringList(String key, Set<String> values) {
        sp().edit().putStringSet(key, values).apply();
    }

    /**
     * A copy of the stored set, or null when nothing is stored under key.
     */
    public static Set<String> getStringList(String key) {
        Set<String> values = sp().getStringSet(key, null);
        return values == null ? null : new HashSet<>(values);
    }

    public static void removeKey(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Removes everything a login stored about the user; device id, environment, agreement and
     * other app settings stay.
     */
    public static void removeUserInfo() {
        sp().edit()
                .remove(SpKeys.USER_INFO)
                .remove(SpKeys.USSR_ID)
                .remove(SpKeys.TOKEN)
                .remove(SpKeys.TB_AUTH_URL)
                .remove(SpKeys.USER_RELATION_ID)
                .remove(SpKeys.WXNICKNAME)
                .remove(SpKeys.WXHEADIMAGURL)
                .remove(SpKeys.USER_MOBILE)
                .remove(SpKeys.USER_MOBILE_COUNTRY_CODE)
                .remove(SpKeys.MEMBERLEVEL)
                .remove(SpKeys.MEMBER_LEVEL_TYPE)
                .remove(SpKeys.LOGIN_STATS)
                .remove(SpKeys.LOGIN_STATS_4_RN)
                .remove(SpKeys.HAS_TB_AUTH)
                .remove(SpKeys.HAS_CLOSE_TB_AUTH)
                .remove(SpKeys.WXUNIONID)
                .remove(SpKeys.WX_NO)
                .remove(SpKeys.BIND_MOBILE)
                .remove(SpKeys.BIND_INVITER_CODE)
                .apply();
    }

    /**
     * Blocks until every earlier write has reached the file: a commit is queued behind pending
     * applies.
     */
    public static void flush() {
        sp().edit().commit();
    }
}
