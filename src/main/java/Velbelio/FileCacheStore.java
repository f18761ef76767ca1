/*
 * Keeps cache values as whole files, with the key used directly as the file name. The static dir
 * is shared by every method, all synchronized on the class, so a read never interleaves with a
 * write of the same key. put replaces the file's contents and get reads them back in full. I/O
 * failures are printed and turned into false or null.
 */
package Velbelio;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File backend for the cache's "file" keys: one file per key under filesDir/velbelio. Until
 * init sets the directory, reads give null and writes false.
 */
public class FileCacheStore {

    private static File dir;

    public static synchronized void init(Context context) {
        dir = new File(context.getFilesDir(), "velbelio");
        // The mkdirs result is ignored; if the directory cannot be made, put fails later and
        // returns false.
        dir.mkdirs();
    }

    public static synchronized boolean contains(String key) {
        return dir != null && new File(dir, key).exists();
    }

    public static synchronized boolean put(String key, String value) {
        if (dir == null) {
            return false;
        }
        // Opening without append truncates an existing file, so a shorter new value leaves no old
        // bytes behind.
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static synchronized String get(String key) {
        if (dir == null) {
            return null;
        }
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            // readFully loops until the buffer is full, where a single read may return fewer
            // bytes.
            new DataInputStream(in).readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized boolean remove(String key) {
        // delete returns false when no such file exists.
        return dir != null && new File(dir, key).delete();
    }
}
