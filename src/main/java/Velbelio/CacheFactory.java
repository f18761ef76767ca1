/*
 * Lazily builds and keeps the converter, encryptor and serializer that DefaultCacheStorage takes
 * once in its constructor. All of them share the single Android Context given here.
 */
package Velbelio;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class CacheFactory {

    private Context context;
    private Burstones.CacheConverter converter;
    private Trimethadione.CacheEncryptor encryptor;
    private Suppletory.CacheSerializer serializer;

    public CacheFactory(Context context) {
        this.context = context;
    }

    public Burstones.CacheConverter converter() {
        if (converter == null) {
            converter = new Burstones.DefaultCacheConverter();
        }
        return converter;
    }

    public Trimethadione.CacheEncryptor encryptor() {
        if (encryptor == null) {
            encryptor = new Trimethadione.AesCacheEncryptor(context);
            // When the self-check fails, this call returns null, so DefaultCacheStorage treats
            // encryption as unavailable.
            if (!encryptor.selfCheck()) {
                return null;
            }
        }
        return encryptor;
    }

    public Suppletory.CacheSerializer serializer() {
        if (serializer == null) {
            // serializeNulls makes Gson write null fields instead of leaving them out.
            serializer = new Suppletory.GsonCacheSerializer(new GsonBuilder().serializeNulls().create());
        }
        return serializer;
    }

    public Context context(){
        return context;
    }
}
