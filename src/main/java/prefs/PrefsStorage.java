/*
 * Wraps one private preference file: readAll returns every stored entry, and writeAll rewrites the
 * file to match the given map.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * The file behind one CachedPreferences name: the app's own shared_prefs/<name>.xml, read and
 * written whole.
 */
public class PrefsStorage {
    public final SharedPreferences file;

    public PrefsStorage(Context context, String name) {
        this.file = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Map<String, Object> readAll() {
        return (Map<String, Object>) file.getAll();
    }

    /**
     * Replaces the whole file with the given values; true once it is on disk.
     */
    public boolean writeAll(Map<String, Object> values) {
        // The clear is applied before the puts at commit, so keys absent from values are removed
        // and the file ends up equal to the map.
        SharedPreferences.Editor editor = file.edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only the six preference types are written; a null or any other value matches no
            // branch and is dropped from the file.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        // commit writes synchronously and returns false if the write fails.
        return editor.commit();
    }
}
