/*
 * Robolectric tests for phone cooling, super power saving and network speed-up, driven both from
 * their screens and from native calls. Each test fakes running apps with SpeedUpTest.running and
 * drives a screen or a call. Two helpers check the results. opened waits for the next started
 * intent and removes it, taking it from an activity or, when given null, from the application.
 * killed reads the last package the shadow ActivityManager was asked to stop. The last test also
 * checks the due rule: once a tool has run, its next native call goes straight to the finish page.
 */
package com.solroto.clean.ui.main;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import cn.opip.tool.R;

import com.solroto.clean.ui.clean.CleanTestFiles;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerDetailActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperSavingNowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

import app.bridedex.AppPrefs;
import util.AppUtils;

/**
 * Phone cooling, super power saving and network speed-up, from their screens and native calls.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemToolsTest {

    /** The next screen the activity (or, for a null one, the app) opened, checked by class. */
    static Intent opened(Activity activity, Class<?> screen) throws Exception {
        Application app = (Application) context();
        // A null activity stands for launches from the application context, which is how native
        // calls start screens. The same choice is used for the wait and for the take, so the
        // intent that gets checked is the one that was awaited.
        waitFor(() -> (activity != null ? shadowOf(activity).peekNextStartedActivity() : shadowOf(app).peekNextStartedActivity()) != null);
        Intent intent = activity != null ? shadowOf(activity).getNextStartedActivity() : shadowOf(app).getNextStartedActivity();
        // The test fails here if the next screen is of another class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String killed() {
        // The shadow keeps a single field, so after several stops this gives only the most recent
        // package.
        return shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    @Test
    public void coolingStopsTheWarmingAppsAndOpensTheFinishPage() throws Exception {
        SpeedUpTest.running("com.example.hot");
        // BatteryManager's EXTRA_TEMPERATURE is in tenths of a degree, so 385 is shown as 38.5°C.
        // The broadcast is sticky, so the screen reads it when it registers.
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 385));
        PhoneCoolingActivity activity = Robolectric.buildActivity(PhoneCoolingActivity.class).setup().get();
        // The button and the process list both arrive asynchronously, so the test waits for both
        // before tapping.
        waitFor(() -> activity.tvCool.getVisibility() == View.VISIBLE && !activity.processes.isEmpty());
        assertEquals("38.5°C", activity.tvTemperature.getText().toString());

        activity.tvCool.performClick();
        assertEquals("com.example.hot", killed());
        Intent finish = opened(activity, NewCleanFinishPlusActivity.class);
        assertEquals("手机降温", finish.getStringExtra("title"));
        // One cooling run leaves save_cool_num at 1, starting from the default of 0.
        assertEquals(1, AppUtils.getNamedPrefs(context(), "clean_used").getInt("save_cool_num", 0));
        assertTrue(!AppPrefs.isCoolingDue());
    }

    @Test
    public void superPowerDetailStopsOnlyTheCheckedApps() throws Exception {
        SpeedUpTest.running("com.example.video", "com.example.music");
        PhoneSuperPowerActivity power = Robolectric.buildActivity(PhoneSuperPowerActivity.class).setup().get();
        waitFor(() -> power.tvDetail.getVisibility() == View.VISIBLE);
        // The count text embeds the number of running apps, 2 here.
        assertEquals("2个应用正在耗电", power.tvAppCount.getText().toString());
        power.tvDetail.performClick();

        PhoneSuperPowerDetailActivity detail = Robolectric.buildActivity(PhoneSuperPowerDetailActivity.class,
                opened(power, PhoneSuperPowerDetailActivity.class)).setup().get();
        for (View row : SpeedUpTest.rows(detail.getBinding().recycleView)) {
            if (SpeedUpTest.name(row).equals("com.example.video")) {
                // Tapping a row unchecks it. The video app is dropped, so only the music app is
                // passed on.
                row.performClick();
            }
        }
        detail.getBinding().tvSave.performClick();
        Intent saving = opened(detail, PhoneSuperSavingNowActivity.class);
        // The apps extra carries only the packages that are still checked.
        assertEquals(Arrays.asList("com.example.music"), saving.getStringArrayListExtra("apps"));
    }

    @Test
    public void nativeCallsOpenTheScreenWhenDueElseTheFinishPage() throws Exception {
        SpeedUpTest.running("com.example.video");
        // Zero stored times make both tools due on their first call.
        AppUtils.getNamedPrefs(context(), "key_caches_files").edit().putLong("power_time", 0L).putLong("speed_network_time", 0L).commit();
        CleanTestFiles.startProviders();

        CleanTestFiles.send("startSuperPower", new HashMap<>());
        Intent power = opened(null, PhoneSuperPowerActivity.class);
        // autoClick set to true means the screen starts saving without a tap.
        assertTrue(power.getBooleanExtra("autoClick", false));
        PhoneSuperPowerActivity scan = Robolectric.buildActivity(PhoneSuperPowerActivity.class, power).setup().get();
        PhoneSuperSavingNowActivity saving = Robolectric.buildActivity(PhoneSuperSavingNowActivity.class,
                opened(scan, PhoneSuperSavingNowActivity.class)).setup().get();
        assertEquals("超强省电", opened(saving, NewCleanFinishPlusActivity.class).getStringExtra("title"));
        assertEquals("com.example.video", killed());
        // tvCount reads stopped over total, 1/1 for the single running app.
        assertEquals("1/1", saving.getBinding().tvCount.getText().toString());

        CleanTestFiles.send("startNetSpeed", new HashMap<>());
        NetWorkActivity net = Robolectric.buildActivity(NetWorkActivity.class, opened(null, NetWorkActivity.class)).setup().get();
        assertEquals("网络加速", opened(net, NewCleanFinishPlusActivity.class).getStringExtra("title"));
        // The value is stored as a string. If it was never written, parsing fails with
        // NumberFormatException.
        int speedUp = Integer.parseInt(AppUtils.getNamedPrefs(context(), "key_caches_files").getString("speed_network_value", ""));
        // Only the range is checked, 15 to 30 with both ends included, not a single exact value.
        assertTrue(speedUp >= 15 && speedUp <= 30);
        assertEquals("网速已提升" + speedUp + "%", SpeedUpTest.text(net.getWindow().getDecorView(), R.id.tv_net_num));

        // Both were just used, so now they are not due.
        for (String[] call : new String[][]{{"startSuperPower", "超强省电"}, {"startNetSpeed", "网络加速"}}) {
            CleanTestFiles.send(call[0], new HashMap<>());
            Intent finish = opened(null, NewCleanFinishPlusActivity.class);
            assertEquals(call[1], finish.getStringExtra("title"));
            assertTrue(finish.getBooleanExtra("unused", false));
            // The finish page is started from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK. The unused extra marks that the tool was skipped because it
            // was not due.
            assertTrue((finish.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }
}
