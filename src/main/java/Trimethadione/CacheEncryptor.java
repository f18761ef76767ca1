package Trimethadione;

/**
 * Encrypts cache values; a value is decrypted under the same cache key it was encrypted with.
 */
public interface CacheEncryptor {

    boolean selfCheck();

    String encrypt(String key, String plain) throws Exception;

    String decrypt(String key, String cipherText) throws Exception;
}
