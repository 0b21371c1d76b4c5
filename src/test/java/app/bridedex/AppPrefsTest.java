/*
 * Tests AppPrefs and CleanTimeFactor against the named preferences they use, writing timestamps
 * straight into those stores and reading back the answers. setUp points AppContextHolder at the
 * Robolectric application, which opens the stores through AppUtils.getNamedPrefs. The due checks
 * compare elapsed time with a wait for each task, and each case places a bound on that wait.
 */
package app.bridedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.AppContextHolder;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private static final long MINUTE = 60000L;

    @Before
    public void setUp() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs(String name) {
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), name);
    }

    @Test
    public void markCleanTimeNowMakesTheNowCleanCheckWaitFiveMinutes() {
        AppPrefs.markCleanTimeNow();
        // Just marked, so the wait has not yet passed.
        assertFalse(AppPrefs.isNowCleanDue());

        // Backdating the mark by six minutes, past the five-minute wait, makes the check due.
        prefs("key_caches_files").edit().putLong("now_clean_time", System.currentTimeMillis() - 6 * MINUTE).commit();
        assertTrue(AppPrefs.isNowCleanDue());
    }

    @Test
    public void dueChecksAnswerFromTheStoredTimes() {
        long now = System.currentTimeMillis();
        prefs("key_caches_files").edit()
                .putLong("clean_time", now - 2 * MINUTE)
                .putLong("power_time", now - 4 * MINUTE)
                .putLong("virus_time", now - 29 * MINUTE)
                .putLong("kill_virus_overall_time", now - 31 * MINUTE)
                .commit();
        // 2 minutes is too soon for clean and 29 too soon for virus, while 4 is enough for power
        // and 31 for the overall scan. So the clean wait exceeds 2 minutes, the power wait is at
        // most 4, the virus wait exceeds 29, and the overall-scan wait is at most 31.
        assertFalse(AppPrefs.isCleanDue());
        assertTrue(AppPrefs.isPowerDue());
        assertFalse(AppPrefs.isVirusDue());
        assertTrue(AppPrefs.isKillVirusOverallDue());
    }

    @Test
    public void storedValuesReadBack() {
        AppPrefs.saveCleanStorageNum("3.2GB", "64GB");
        // The two sizes are stored as one string joined by a colon.
        assertEquals("3.2GB:64GB", prefs("clean_used").getString("save_clean_storage_num", ""));
        AppPrefs.setUsedCleanAll(true);
        assertTrue(prefs("clean_used").getBoolean("is_used_clean_all", false));
        // With no delay saved, the delay reads -1.
        assertEquals(-1L, AppPrefs.getLastWifiSpeedDelay().delay);
    }

    @Test
    public void discountRatioFollowsMinutesSinceTheLastClean() {
        SharedPreferences flash = prefs("no_clear_flash_loan");
        long now = System.currentTimeMillis();
        flash.edit().putLong("clean_finish_time", now - 3 * MINUTE).commit();
        // The ratio goes from 0.5 at 3 minutes since the last clean, to 0.7 at 8 minutes, to the
        // full 1.0 at 180 minutes.
        assertEquals(0.5d, CleanTimeFactor.getDiscountRatio(), 0d);
        flash.edit().putLong("clean_finish_time", now - 8 * MINUTE).commit();
        assertEquals(0.7d, CleanTimeFactor.getDiscountRatio(), 0d);
        flash.edit().putLong("clean_finish_time", now - 3 * 60 * MINUTE).commit();
        assertEquals(1.0d, CleanTimeFactor.getDiscountRatio(), 0d);
    }
}
