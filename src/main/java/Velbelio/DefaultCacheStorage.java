/*
 * A write serializes the value, optionally encrypts it under its key, then wraps it with the
 * converter before storing the string. A read reverses that path: it parses a CacheEntry, decrypts
 * when the entry's flag says so, and deserializes to the requested class.
 */
package Velbelio;

import android.text.TextUtils;

/**
 * Keys are routed by prefix: "file" keys go to FileCacheStore and "sp" keys to Guerre.PrefsCacheStore. Any
 * other key is never stored.
 */
public class DefaultCacheStorage implements CacheStorage {

    private CacheFactory factory;
    private Suppletory.CacheSerializer serializer;
    private Burstones.CacheConverter converter;
    private Trimethadione.CacheEncryptor encryptor;

    DefaultCacheStorage(CacheFactory factory) {
        this.factory = factory;

        serializer = factory.serializer();
        converter = factory.converter();
        // May be null after a failed self-check. Encrypted puts then return false, and encrypted
        // entries read as null.
        encryptor = factory.encryptor();
    }

    public boolean contains(String key){
        if (key.startsWith("file")){
            return FileCacheStore.contains(key);
        }else if (key.startsWith("sp")){
            return Guerre.PrefsCacheStore.contains(factory.context(), key);
        }
        return false;
    }

    public <T> boolean put(String key, T value, boolean encrypt){
        // Unlike contains and get, which return false or null for a key they cannot route, put
        // throws.
        if (TextUtils.isEmpty(key) ||
                (!key.startsWith("file") && !key.startsWith("sp"))){

            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        String serialized = serializer.serialize(value);
        // A value that serializes to an empty string is not stored.
        if (TextUtils.isEmpty(serialized)){
            return false;
        }

        if (encrypt && encryptor == null){
            return false;
        }

        String encrypted = serialized;
        if (encrypt){
            try {
                // The key is passed to encrypt here and to decrypt in get.
                encrypted = encryptor.encrypt(key, serialized);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // wrap receives the encrypt flag and the original value along with the text. get later
        // gets the flag back from converter.parse as CacheEntry.encrypted.
        String converted = converter.wrap(encrypt, encrypted, value);
        if (TextUtils.isEmpty(converted)){
            return false;
        }

        if (key.startsWith("file")){
            return FileCacheStore.put(key, converted);
        }else if (key.startsWith("sp")){
            return Guerre.PrefsCacheStore.put(factory.context(), key, converted);
        }
        return false;
    }

    public <T> T get(String key, Class clazz){
        if (TextUtils.isEmpty(key)){
            return null;
        }

        String string = null;
        // A key with neither prefix leaves string null, so the result is null.
        if (key.startsWith("file")){
            string = FileCacheStore.get(key);
        }else if (key.startsWith("sp")){
            string = Guerre.PrefsCacheStore.get(factory.context(), key);
        }
        if (TextUtils.isEmpty(string)){
            return null;
        }

        CacheEntry entry = converter.parse(string);
        if (entry == null){
            return null;
        }

        String dataString = entry.value;
        // The flag comes from the stored record, not from the caller, so a read needs no knowledge
        // of how the value was written.
        if (entry.encrypted){
            if (encryptor == null){
                return null;
            }

            try {
                dataString = encryptor.decrypt(key, dataString);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        try {
            // The cast to T is unchecked. Deserialization exceptions are printed and give null.
            return (T) serializer.deserialize(dataString, entry, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A missing key, a failed decrypt and a stored null all produce defaultValue, and the caller
     * cannot tell them apart.
     */
    public <T> T get(String key, T defaultValue, Class clazz){
        T result = get(key, clazz);
        if (result == null){
            result = defaultValue;
        }
        return result;
    }
}
