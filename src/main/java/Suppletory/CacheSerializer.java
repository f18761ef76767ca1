package Suppletory;

import Velbelio.CacheEntry;

/**
 * Turns cache values into text and back.
 */
public interface CacheSerializer {

    <T> String serialize(T value);

    Object deserialize(String data, CacheEntry entry, Class clazz);
}
