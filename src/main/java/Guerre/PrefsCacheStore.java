/*
 * Keeps the cache's string values in the private SharedPreferences file velbelio_sp, which is
 * opened by name on each call. put writes with commit, so it blocks until the value is stored and
 * returns whether the write succeeded.
 */
package Guerre;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences backend for the cache's "sp" keys; values are the cache's stored strings.
 */
public class PrefsCacheStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("velbelio_sp", Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static boolean put(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    /**
     * A key that is absent yields null.
     */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
