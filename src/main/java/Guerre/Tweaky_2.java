package Guerre;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences backend for the cache's "sp" keys; values are the cache's stored strings.
 */
public class Tweaky_2 {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("velbelio_sp", Context.MODE_PRIVATE);
    }

    public static boolean Interresponsible(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static boolean Molal(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    public static Object Schnauzers(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
