/*
 * Tests the home-screen interstitial timer. checkNext schedules one ad request after the
 * configured show interval, in seconds, unless today's limit or the interval is zero. A request is
 * detected by its log line, and time moves forward by idling Robolectric's main looper.
 */
package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.solroto.config.model.AppConfig;
import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class AppInteractionAdManagerTest {

    /**
     * Installs a config in which only the home interstitial section differs from the defaults:
     * first show 0 plus the given interval and limit.
     */
    private static void homeInsertAd(int showInterval, int showLimit) {
        ConfigManager.INSTANCE.setConfig(new AppConfig(new AppConfig.Switch(), false, new AppConfig.TrackEvent(),
                new AppConfig.HomeInsertAd(0, showInterval, showLimit)));
    }

    private static boolean requested() {
        // Searches all captured log lines for the request's marker text.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("INTERACTION ad_home_insert"));
    }

    @Before
    public void setUp() {
        // The app is in the foreground with a screen of its own on top.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void nextCheckRequestsTheAdAfterTheIntervalWhileBelowTodaysLimit() {
        homeInsertAd(5, 1);
        AppInteractionAdManager.INSTANCE.checkNext();
        // With an interval of 5, nothing has been requested after 4 seconds; one more second
        // reaches the interval.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(requested());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(requested());
    }

    @Test
    public void noNextCheckAtTheLimitOrWithoutAnInterval() {
        // A limit of 0 means the day's quota is used up; the second call has a limit but no
        // interval. Sixty seconds pass with neither call producing a request.
        homeInsertAd(5, 0);
        AppInteractionAdManager.INSTANCE.checkNext();
        homeInsertAd(0, 1);
        AppInteractionAdManager.INSTANCE.checkNext();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(requested());
    }
}
