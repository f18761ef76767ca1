package Burstones;

import Velbelio.CacheEntry;

/**
 * Wraps a stored value with its encrypt flag and type code, and parses it back.
 */
public interface CacheConverter {

    <T> String wrap(boolean encrypt, String value, T raw);

    CacheEntry parse(String stored);
}
