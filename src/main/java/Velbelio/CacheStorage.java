/*
 * Contract for a key-value cache with a presence check, optionally encrypted writes and typed
 * reads.
 */
package Velbelio;

public interface CacheStorage {

    boolean contains(String key);

    <T> boolean put(String key, T value, boolean encrypt);

    <T> T get(String key, Class clazz);

    <T> T get(String key, T defaultValue, Class clazz);
}
