/*
 * AES-GCM encryption of cache values under one app-wide key. encrypt and decrypt each get that key
 * through key(). The first call loads it from preferences, or generates and saves one, and keeps
 * it in secretKey; later calls reuse it. Both methods build a new Cipher per call, so concurrent
 * calls share only the key. A value whose IV, tag or cache key does not match throws instead of
 * returning text. selfCheck runs the whole round trip once to learn whether it works on this
 * device.
 */
package Trimethadione;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM with a random key made on first use and kept in the app's preferences. The cache key is
 * bound in as associated data; the output is Base64 of the 12-byte IV followed by the ciphertext.
 */
public class AesCacheEncryptor implements CacheEncryptor {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private final Context context;
    private SecretKey secretKey;

    public AesCacheEncryptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean selfCheck() {
        try {
            // Any failure, such as a missing provider or a tag mismatch, yields false rather than
            // propagating.
            return "check".equals(decrypt("check", encrypt("check", "check")));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String encrypt(String key, String plain) throws Exception {
        // decrypt reads the IV from a fixed 12 bytes at offset 0. A fresh random IV per call makes
        // equal plain texts encrypt differently.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // doFinal appends a 128-bit tag. "check" (5 bytes) becomes 12 + 5 + 16 = 33 bytes, or 44
        // Base64 characters.
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
        // The associated data must be supplied after init and before doFinal, with the same bytes
        // on both sides.
        cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String key, String cipherText) throws Exception {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, 12));
        cipher.updateAAD(key.getBytes(StandardCharsets.UTF_8));
        // Input shorter than 28 bytes cannot hold the IV and tag and throws; a changed byte or a
        // different cache key throws a tag exception.
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    /**
     * Synchronized, so threads that first arrive together cannot each generate and save a
     * different key.
     */
    private synchronized SecretKey key() throws Exception {
        if (secretKey == null) {
            SharedPreferences prefs = context.getSharedPreferences("velbelio_crypto", Context.MODE_PRIVATE);
            String saved = prefs.getString("aes_key", null);
            if (saved == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                saved = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
                // commit writes synchronously, so the key is stored before anything is encrypted
                // with it. If the preferences are cleared, a new key is made and older values no
                // longer decrypt.
                prefs.edit().putString("aes_key", saved).commit();
            }
            secretKey = new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES");
        }
        return secretKey;
    }
}
