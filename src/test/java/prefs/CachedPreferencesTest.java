/*
 * Tests CachedPreferences from AppUtils.getNamedPrefs. Values written with commit or apply are
 * readable at once, and a removed key falls back to the default. The disk write produces the
 * shared_prefs XML file, and a new instance reads the values back. The second test checks that
 * while a commit fills the value map with putAll, earlier entries stay readable.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CachedPreferencesTest {

    @Test
    public void writtenValuesReachThePrefsFileAndANewInstance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = AppUtils.getNamedPrefs(context, "cached_prefs_test");
        prefs.edit().putLong("clean_time", 1234L).putString("name", "a").commit();
        // The remove goes through apply, yet the read two lines down already returns the default
        // "b", so the cache changes before the write is done.
        prefs.edit().remove("name").apply();
        assertEquals(1234L, prefs.getLong("clean_time", 0L));
        assertEquals("b", prefs.getString("name", "b"));

        // the disk write runs on the executor of this name
        ((CachedPreferences) prefs).executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Runs anything the write posted back to the main thread.
        ShadowLooper.idleMainLooper();
        assertTrue(new File(context.getDataDir(), "shared_prefs/cached_prefs_test.xml").exists());

        // A fresh instance has only the file to load from, so matching values show the file holds
        // the cached values.
        CachedPreferences again = new CachedPreferences(context, "cached_prefs_test");
        assertEquals(1234L, again.getLong("clean_time", 0L));
        assertEquals("b", again.getString("name", "b"));
    }

    @Test
    public void aCommitKeepsTheOtherStoredValuesReadable() {
        CachedPreferences prefs = new CachedPreferences(RuntimeEnvironment.getApplication(), "cached_prefs_reader");
        prefs.edit().putInt("a", 1).commit();
        Object[] seen = new Object[1];
        // what a reader on another thread sees while the commit fills the cache
        prefs.values = new ConcurrentHashMap<String, Object>() {
            @Override
            public void putAll(Map<? extends String, ?> map) {
                seen[0] = get("a");
                super.putAll(map);
            }
        };
        // Seeded by hand because the swapped-in map starts empty.
        prefs.values.put("a", 1);
        prefs.edit().putInt("b", 2).commit();
        assertEquals(1, seen[0]);
    }
}
