/*
 * Static front over one shared CacheStorage that init sets up. Until init has run, or if it failed
 * before assigning storage, reads give null or the caller's default and writes return false. The
 * typed getters all go through getValue. There, an absent, undecodable or null stored value
 * becomes the default.
 */
package Velbelio;

import android.content.Context;
import android.text.TextUtils;

public class CacheHelper {
    /**
     * Null until init succeeds in creating it; every method checks this first.
     */
    private static CacheStorage storage;

    public static boolean contains(String key){
        if (storage == null){
            return false;
        }
        return storage.contains(key);
    }

    /**
     * Stores the value without encryption.
     */
    public static <T> boolean put(String key, T value){
        return put(key, value, false);
    }

    public static <T> boolean put(String key, T value, boolean encrypt){
        if (storage == null){
            return false;
        }
        return storage.put(key, value, encrypt);
    }

    public static String getString(String key, String defaultValue){
        String value = getValue(key, String.class);
        // A stored empty string or the text "null" also falls back to defaultValue.
        if (TextUtils.isEmpty(value) || "null".equals(value)){
            value = defaultValue;
        }
        return value;
    }

    public static int getInt(String key, int defaultValue){
        Integer value = getValue(key, Integer.class);
        if (value == null){
            return defaultValue;
        }
        return value;
    }

    public static long getLong(String key, long defaultValue){
        Long value = getValue(key, Long.class);
        if (value == null){
            return defaultValue;
        }
        return value;
    }

    public static boolean getBoolean(String key, boolean defaultValue){
        Boolean value = getValue(key, Boolean.class);
        if (value == null){
            return defaultValue;
        }
        return value;
    }

    /**
     * The result is an unchecked cast to the caller's T. A clazz that does not match the caller's
     * variable type fails with ClassCastException at the caller's assignment.
     */
    private static <T> T getValue(String key, Class clazz){
        if (storage == null){
            return null;
        }
        return storage.get(key, clazz);
    }

    public static <T> T get(String key, T defaultValue, Class clazz){
        if (storage == null){
            return defaultValue;
        }
        return storage.get(key, defaultValue, clazz);
    }

    /**
     * Any Throwable is printed and swallowed. If FileCacheStore.init fails, storage is already
     * assigned, so CacheHelper still looks initialised.
     */
    public static void init(Context context){
        try {
            CacheFactory factory = new CacheFactory(context);
            storage = new DefaultCacheStorage(factory);

            FileCacheStore.init(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
