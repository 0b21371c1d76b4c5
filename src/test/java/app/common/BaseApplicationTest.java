/*
 * Checks what BaseApplication does when the process starts. It stores an install time in MMKV only
 * once. It registers activity tracking that logs page_show and marks the app as foreground. It
 * holds back the business init, seen as a "start_initialize" log under the Analytics tag, until
 * privacy consent is given.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import lifecycle.ForegroundTracker;
import privacy.PrivacyConfig;
import tracking.EventTracker;
import tracking.MmkvStore;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    /**
     * Searches Robolectric's captured log under one tag for a message that contains the text.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void processStartStoresTheInstallTimeOnceAndTracksTheActivities() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        MMKV store = MmkvStore.INSTANCE.getMmkv();
        // Robolectric has already run onCreate before the test, so a time in yyyy-MM-dd HH:mm:ss
        // form is already stored.
        assertTrue(store.decodeString("install_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // a later start keeps the first install time
        store.encode("install_time", "2020-01-01 08:00:00");
        // Calling onCreate again stands for a later process start.
        app.onCreate();
        assertEquals("2020-01-01 08:00:00", store.decodeString("install_time"));

        // Turns tracking on, sampled at 100 with no exclusions and interval 0, so the new
        // activity's page_show event is logged.
        EventTracker.INSTANCE.setConfig(true, 100, Collections.emptyList(), 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(logged("EventTracker", "page_show"));
        assertTrue(ForegroundTracker.instance.isForeground());
        assertSame(activity, ForegroundTracker.instance.currentActivity);
    }

    @Test
    public void businessInitWaitsForTheUsersConsent() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The first onCreate ran without consent and logged no init.
        assertFalse(logged("Analytics", "start_initialize"));
        PrivacyConfig.INSTANCE.setAgreed(true);
        // A second onCreate after agreeing runs the init.
        app.onCreate();
        assertTrue(logged("Analytics", "start_initialize"));
    }
}
