// Stand-in for the MMKV key-value store (its native library does not load on this JVM): one
// store per id, kept as a properties file under the folder given to initialize (default
// files/mmkv), so values survive a new instance or process.
package com.tencent.mmkv;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps each id's values as text in a Java properties file under the folder set by initialize,
 * unlike MMKV, which keeps them in a memory-mapped file. mmkvWithID caches one instance per id
 * until initialize names a different folder. In multi-process mode, each read or write first
 * reloads the file if its modification time has changed since the last load or write.
 */
public class MMKV {
    private static final String TAG = "MMKV";

    public static final int MULTI_PROCESS_MODE = 2;

    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final boolean multiProcess;
    private final Properties values = new Properties();
    private long loadedModified = -1;

    private MMKV(File file, boolean multiProcess) {
        this.file = file;
        this.multiProcess = multiProcess;
        load();
    }

    public static String initialize(Context context) {
        return initialize(context, new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(Context context, String dir) {
        File folder = new File(dir);
        if (!folder.equals(rootDir)) {
            rootDir = folder;
            instances.clear();
        }
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, 0);
    }

    public static synchronized MMKV mmkvWithID(String id, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        MMKV mmkv = instances.get(id);
        if (mmkv == null) {
            mmkv = new MMKV(new File(rootDir, id), (mode & MULTI_PROCESS_MODE) != 0);
            instances.put(id, mmkv);
        }
        return mmkv;
    }

    public synchronized boolean containsKey(String key) {
        return read(key) != null;
    }

    public boolean decodeBool(String key) {
        return Boolean.parseBoolean(read(key));
    }

    public int decodeInt(String key) {
        return (int) decodeLong(key, 0L);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = read(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String value = read(key);
        return value == null ? defaultValue : value;
    }

    public boolean encode(String key, boolean value) {
        return write(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return write(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return write(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return write(key, value);
    }

    private synchronized String read(String key) {
        if (multiProcess && file.lastModified() != loadedModified) {
            load();
        }
        return values.getProperty(key);
    }

    private synchronized boolean write(String key, String value) {
        if (multiProcess && file.lastModified() != loadedModified) {
            load();
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            return false;
        }
        loadedModified = file.lastModified();
        return true;
    }

    private void load() {
        values.clear();
        loadedModified = file.lastModified();
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file, e);
        }
    }
}
