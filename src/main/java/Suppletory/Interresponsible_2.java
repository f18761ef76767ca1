package Suppletory;

import Velbelio.CacheEntry;

import com.google.gson.Gson;

/**
 * Gson serializer. A read without a class uses the type recorded with the value.
 */
public class Interresponsible_2 implements Schnauzers_2 {

    private final Gson gson;

    public Interresponsible_2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> String Interresponsible(T value) {
        return gson.toJson(value);
    }

    @Override
    public Object Schnauzers(String data, CacheEntry entry, Class clazz) {
        return gson.fromJson(data, clazz != null ? clazz : entry.dataClass);
    }
}
