/*
 * Checks the battery screen against a sticky battery broadcast sent before it opens, and runs its
 * one-key optimize countdown through to the finish page. battery() posts the sticky
 * ACTION_BATTERY_CHANGED intent that the screen shows once opened. The "key_caches_files" store
 * holds the minutes gained by an earlier optimize and the last check time. As in the other screen
 * tests, the store cache is cleared and an RxClock is installed before each test, so the countdown
 * moves only when the test advances the clock.
 */
package com.solroto.clean.ui.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.solroto.clean.ui.RxClock;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.battery.BatteryInfo;
import cn.opip.tool.R;
import prefs.CachedPreferences;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
    private RxClock clock;

    @Before
    public void setUp() {
        CachedPreferences.instances.clear();
        clock = new RxClock();
    }

    @After
    public void tearDown() {
        RxClock.reset();
    }

    /** The battery as the system announces it, in its sticky broadcast. */
    private static void battery(int level, int health, String technology) {
        // Scale is fixed at 100, so the level is the percent. Temperature 305 is in tenths of a
        // degree and shows as 30.5℃, and voltage 4200 is in millivolts and shows as 4.2V.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology));
    }

    private static BatteryActivity open() {
        return Robolectric.buildActivity(BatteryActivity.class).setup().get();
    }

    private static String text(BatteryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return AppUtils.getNamedPrefs(RuntimeEnvironment.getApplication(), "key_caches_files");
    }

    @Test
    public void infoShowsTheBatteryBroadcast() {
        battery(75, BatteryManager.BATTERY_HEALTH_GOOD, "Li-ion");
        // Minutes gained by an earlier optimize; the minutes field shows them (35) beside the
        // hours, which follow the level.
        prefs().edit().putInt("random_cleaned_battery_minutes", 35).commit();
        // Computed through BatteryInfo ahead of time, so the expected strings do not depend on a
        // fixed capacity figure. The current capacity is total times 75 / 100 in double
        // arithmetic, printed in its double form followed by mAh.
        double capacity = new BatteryInfo(RuntimeEnvironment.getApplication()).getTotalCapacity();

        BatteryActivity activity = open();

        assertEquals("电池医生", text(activity, R.id.tv_title_name));
        assertEquals(" 75%", text(activity, R.id.tv_surplus_percent));
        assertEquals(" 18 ", text(activity, R.id.tv_available_hour));
        assertEquals(" 35 ", text(activity, R.id.tv_available_seconds));
        assertEquals("良好", text(activity, R.id.tv_health));
        assertEquals("30.5℃", text(activity, R.id.tv_temperature));
        assertEquals("4.2V", text(activity, R.id.tv_voltage));
        assertEquals("Li-ion", text(activity, R.id.tv_technology));
        assertEquals(capacity + "mAh", text(activity, R.id.tv_total_capacity));
        assertEquals(capacity * 75 / 100 + "mAh", text(activity, R.id.tv_current_capacity));
    }

    @Test
    public void infoOfAWornBatteryWithoutTechnology() {
        // A null technology extra must show as empty text, and overheat health gets the worse
        // label.
        battery(40, BatteryManager.BATTERY_HEALTH_OVERHEAT, null);

        BatteryActivity activity = open();

        assertEquals(" 40%", text(activity, R.id.tv_surplus_percent));
        // 40% gives 9 hours, where 75% gave 18.
        assertEquals(" 9 ", text(activity, R.id.tv_available_hour));
        assertEquals("较差", text(activity, R.id.tv_health));
        assertEquals("", text(activity, R.id.tv_technology));
    }

    @Test
    public void optimizeCountsDownAndEndsOnTheSecurityFinishPage() {
        battery(75, BatteryManager.BATTERY_HEALTH_GOOD, "Li-ion");
        BatteryActivity activity = open();
        for (int tap = 0; tap < 2; tap++) {
            // A second tap adds no second optimize page.
            activity.findViewById(R.id.btn_onkey_optimize).performClick();
            // Idling after each tap lets the fragment transaction commit before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two fragments after both taps; a second optimize page would have made it three.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        int total = Integer.parseInt(text(activity, R.id.tv_numerator));
        // The countdown length is not fixed, and any value from 15 to 30 is accepted, so the test
        // reads it from the screen.
        assertTrue(total >= 15 && total <= 30);
        assertEquals("  /  " + total, text(activity, R.id.tv_denominator));

        // After 600 ms of Rx time the numerator has dropped by exactly one.
        clock.advance(600);
        assertEquals(String.valueOf(total - 1), text(activity, R.id.tv_numerator));
        // Another 300 ms for each of the total steps is enough to reach 0; for example, a total of
        // 20 gets 6000 ms more.
        clock.advance(300L * total);

        assertEquals("0", text(activity, R.id.tv_numerator));
        assertTrue(activity.isFinishing());
        // Ending the countdown records the check time and a new gained-minutes value from 1 to 59,
        // then starts the finish page and closes this screen.
        assertTrue(prefs().getLong("battery_check_time", 0) > 0);
        int gained = prefs().getInt("random_cleaned_battery_minutes", 0);
        assertTrue(gained >= 1 && gained <= 59);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(109, finish.getIntExtra("type", 0));
    }
}
