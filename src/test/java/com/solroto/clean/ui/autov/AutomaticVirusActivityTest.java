/*
 * Drives the automatic virus screen through Robolectric. It checks the screen's default and added
 * time rows, how they are kept in the named store "key_virus_time", that a duplicate time is
 * refused, and the overlay-permission path. Each test clears the process-wide store cache and
 * installs an RxClock before the screen opens, so Rx timers move only when the helpers advance the
 * clock. open() and addTime() each advance 1000 ms after acting, and row() lays out the list
 * before it reads a child.
 */
package com.solroto.clean.ui.autov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.RxClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.bridge.AppContextHolder;
import cn.opip.tool.R;
import prefs.CachedPreferences;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AutomaticVirusActivityTest {
    private RxClock clock;

    @Before
    public void setUp() {
        // The stores are kept per process; each test starts from an empty one.
        CachedPreferences.instances.clear();
        // Made before any screen opens, because it swaps in the computation scheduler that the
        // screen's timers pick up.
        clock = new RxClock();
    }

    @After
    public void tearDown() {
        // Restores every Rx scheduler handler, including the one the constructor replaced, so
        // later tests get the normal schedulers.
        RxClock.reset();
    }

    private AutomaticVirusActivity open() {
        AutomaticVirusActivity activity = Robolectric.buildActivity(AutomaticVirusActivity.class).setup().get();
        // 1000 ms is 20 steps of 50 ms, each followed by a main looper idle, so timers the screen
        // starts on open fire and their results reach the views.
        clock.advance(1000);
        return activity;
    }

    private String row(AutomaticVirusActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // A RecyclerView makes no children until it is laid out; measuring it and laying it out on
        // a 1080 by 1920 area binds the rows so getChildAt can find them by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView time = list.getChildAt(index).findViewById(R.id.tv_time);
        Switch on = list.getChildAt(index).findViewById(R.id.switch_auto_virus);
        // Gives the row as its shown time plus on or off, for example "19:30 off".
        return time.getText() + (on.isChecked() ? " on" : " off");
    }

    private void addTime(AutomaticVirusActivity activity, int hour, int minute) {
        activity.findViewById(R.id.tv_bottom_button).performClick();
        // The bottom button opens the time sheet, and the latest dialog is taken to be that sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TimePicker picker = sheet.findViewById(R.id.tp_time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        sheet.findViewById(R.id.tv_confirm).performClick();
        // Confirming hands the work to Rx; advancing the clock lets it finish and update the list.
        clock.advance(1000);
    }

    @Test
    public void addedTimeSurvivesARestartAndADuplicateIsRefused() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        AutomaticVirusActivity activity = open();
        assertEquals("自动杀毒", ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("添加时间", ((Button) activity.findViewById(R.id.tv_bottom_button)).getText().toString());
        // A fresh store already has one row, 19:30 switched off; an added time appears after it,
        // zero-padded and switched on.
        assertEquals("19:30 off", row(activity, 0));
        addTime(activity, 8, 15);
        assertEquals("08:15 on", row(activity, 1));

        // A new process: the store is read again from its file.
        CachedPreferences prefs = (CachedPreferences) AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_virus_time");
        // Waits up to 5 seconds for an empty task on the store's executor before the cache is
        // dropped, so work submitted to that executor earlier has had its turn.
        prefs.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        CachedPreferences.instances.clear();
        AutomaticVirusActivity again = open();
        assertEquals("19:30 off", row(again, 0));
        assertEquals("08:15 on", row(again, 1));

        addTime(again, 8, 15);
        // The toast is posted rather than shown at once; idling the main looper for 100 ms lets it
        // appear.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("已存在该时间", ShadowToast.getTextOfLatestToast());
        // Still 2 rows, the default and the first 08:15, so the duplicate was not added.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void switchOffIsSaved() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        AutomaticVirusActivity activity = open();
        addTime(activity, 6, 0);
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Called only to lay out the list, so that child 1 exists.
        row(activity, 1);
        ((Switch) list.getChildAt(1).findViewById(R.id.switch_auto_virus)).setChecked(false);
        // Read straight after the switch change with no waiting, and the saved list already
        // reflects it: both rows are stored off, in list order, as JSON objects of hour, minute
        // and switch.
        String saved = AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_virus_time").getString("virus_time_list", "");
        assertEquals("[{\"hour\":19,\"minute\":30,\"switch\":false},{\"hour\":6,\"minute\":0,\"switch\":false}]", saved);
    }

    @Test
    public void withoutOverlayPermissionTheDialogOpensItsSetting() {
        ShadowSettings.setCanDrawOverlays(false);
        AutomaticVirusActivity activity = open();
        Button button = activity.findViewById(R.id.tv_bottom_button);
        // Without overlay permission the bottom button shows other text and opens a dialog whose
        // button asks for the setting.
        assertEquals("立即开启", button.getText().toString());
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_open_now).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        // The request opens the system overlay setting for this package, named by a package: URI.
        assertEquals("package:" + activity.getPackageName(), request.intent.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // Result code 0 is RESULT_CANCELED. The button text still changes, so the screen acts on
        // the setting, which is checked again on the result, and not on the code.
        shadowOf(activity).receiveResult(request.intent, 0, new Intent());
        assertEquals("添加时间", button.getText().toString());
        assertFalse(dialog.isShowing());
    }
}
