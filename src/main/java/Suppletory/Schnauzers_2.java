package Suppletory;

import Velbelio.CacheEntry;

/**
 * Turns cache values into text and back.
 */
public interface Schnauzers_2 {

    <T> String Interresponsible(T value);

    Object Schnauzers(String data, CacheEntry entry, Class clazz);
}
