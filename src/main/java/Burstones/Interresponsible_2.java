package Burstones;

import Velbelio.CacheEntry;

/**
 * Wraps a stored value with its encrypt flag and type code, and parses it back.
 */
public interface Interresponsible_2 {

    <T> String Interresponsible(boolean encrypt, String value, T raw);

    CacheEntry Schnauzers(String stored);
}
