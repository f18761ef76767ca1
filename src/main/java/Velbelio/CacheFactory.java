package Velbelio;

import android.content.Context;

import com.google.gson.GsonBuilder;

/**
 * Each part is created on first request and then reused for the life of this factory.
 */
public class CacheFactory {

    private Context context;
    private Burstones.Interresponsible_2 converter;
    private Trimethadione.Schnauzers_2 encryptor;
    private Suppletory.Schnauzers_2 serializer;

    public CacheFactory(Context context) {
        this.context = context;
    }

    public Burstones.Interresponsible_2 converter() {
        if (converter == null) {
            converter = new Burstones.Schnauzers_2();
        }
        return converter;
    }

    public Trimethadione.Schnauzers_2 encryptor() {
        if (encryptor == null) {
            encryptor = new Trimethadione.Interresponsible_2(context);
            // On a failed check null is returned, but the instance stays cached, so a later call
            // returns it without rechecking.
            if (!encryptor.Interresponsible()) {
                return null;
            }
        }
        return encryptor;
    }

    public Suppletory.Schnauzers_2 serializer() {
        if (serializer == null) {
            // serializeNulls keeps null fields in the JSON output instead of dropping them.
            serializer = new Suppletory.Interresponsible_2(new GsonBuilder().serializeNulls().create());
        }
        return serializer;
    }

    public Context context(){
        return context;
    }
}
