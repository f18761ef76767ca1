package Suppletory;

import Velbelio.CacheEntry;

import com.google.gson.Gson;

/**
 * Gson serializer. A read without a class uses the type recorded with the value.
 */
public class GsonCacheSerializer implements CacheSerializer {

    private final Gson gson;

    public GsonCacheSerializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> String serialize(T value) {
        return gson.toJson(value);
    }

    @Override
    public Object deserialize(String data, CacheEntry entry, Class clazz) {
        return gson.fromJson(data, clazz != null ? clazz : entry.dataClass);
    }
}
