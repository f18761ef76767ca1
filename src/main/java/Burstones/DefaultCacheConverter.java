/*
 * Turns a value into a string with a two-character prefix and splits such a string back into a
 * CacheEntry. wrap picks the type letter from raw's runtime class, and parse maps that letter back
 * to a Class, so both sides rely on the same letter table.
 */
package Burstones;

import Velbelio.CacheEntry;

/**
 * Stored form: one flag char ("0" encrypted, "1" plain), one type char, then the value.
 */
public class DefaultCacheConverter implements CacheConverter {

    @Override
    public <T> String wrap(boolean encrypt, String value, T raw) {
        // Only the prefix is derived from raw, and value is appended as given: encrypt false, raw
        // 5 and value "5" give "1I5".
        return (encrypt ? "0" : "1") + typeCode(raw) + value;
    }

    @Override
    public CacheEntry parse(String stored) {
        // A string shorter than two characters cannot hold both prefix characters, so it yields
        // null. Exactly two characters yield an empty value.
        if (stored == null || stored.length() < 2) {
            return null;
        }
        char code = stored.charAt(1);
        return new CacheEntry(stored.substring(0, 1), code, stored.substring(2), typeClass(code), Object.class);
    }

    private static char typeCode(Object raw) {
        // A null raw matches none of these checks and gets 'O'.
        if (raw instanceof String) return 'S';
        if (raw instanceof Integer) return 'I';
        if (raw instanceof Long) return 'L';
        if (raw instanceof Boolean) return 'B';
        if (raw instanceof Float) return 'F';
        if (raw instanceof Double) return 'D';
        return 'O';
    }

    private static Class typeClass(char code) {
        switch (code) {
            case 'S': return String.class;
            case 'I': return Integer.class;
            case 'L': return Long.class;
            case 'B': return Boolean.class;
            case 'F': return Float.class;
            case 'D': return Double.class;
            // Any letter not listed, including 'O', maps back to Object.class.
            default: return Object.class;
        }
    }
}
