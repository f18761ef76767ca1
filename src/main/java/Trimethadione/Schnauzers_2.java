package Trimethadione;

/**
 * Encrypts cache values; a value is decrypted under the same cache key it was encrypted with.
 */
public interface Schnauzers_2 {

    boolean Interresponsible();

    String Tweaky(String key, String plain) throws Exception;

    String Schnauzers(String key, String cipherText) throws Exception;
}
