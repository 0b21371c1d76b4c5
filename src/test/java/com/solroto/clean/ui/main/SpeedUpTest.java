/*
 * Robolectric tests for the one-tap accelerate flow and for the white list that keeps apps out of
 * it. The running helper installs packages and gives the shadow ActivityManager a matching process
 * list, and whiteList reads the stored package set. The first test white-lists one of two running
 * apps, sends the native call, builds the screen it opened and checks that only the other app is
 * listed and stopped before the finish page opens. The second test adds an app on the add screen
 * and removes it on the manage screen, reading rows through rows, text and name.
 */
package com.solroto.clean.ui.main;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.clean.CleanTestFiles.install;
import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.ui.clean.CleanTestFiles;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.AppUtils;

/**
 * Phone accelerate from its native call, and the white list that keeps apps from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedUpTest {

    /**
     * Each package gets an installed entry and a process whose pid is 3000 plus its index, so two
     * packages get pids 3000 and 3001; the whole list is handed to the shadow in one setProcesses
     * call.
     */
    static void running(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            install(packages[i]);
            // The process name and its package list are both the package name, so code matching on
            // either finds the app.
            processes.add(new ActivityManager.RunningAppProcessInfo(packages[i], 3000 + i, new String[]{packages[i]}));
        }
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    /**
     * An absent key yields an empty set, so callers can use contains or isEmpty without a null
     * check.
     */
    static Set<String> whiteList() {
        return AppUtils.getNamedPrefs(context(), "caches_name_white_list_install_packe")
                .getStringSet("white_list_install_packe_name", new HashSet<>());
    }

    /** The rows of a list, laid out tall enough for all of them. */
    static List<View> rows(RecyclerView list) {
        // Exact specs of 1000 by 10000 pixels followed by a layout pass let the RecyclerView
        // attach its rows; the loops in the tests depend on those attached children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        // Only attached children are collected, so rows beyond the 10000-pixel height would be
        // missing.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Fails with a cast exception if the id is not a TextView, and with a null pointer if the view
     * has no such id.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String name(View row) {
        return text(row, R.id.tv_name);
    }

    @Test
    public void nativeCallAcceleratesTheRunningAppsButTheWhiteListed() throws Exception {
        // The cast gives access to the application's shadow, which records activities started from
        // the application context.
        Application app = (Application) context();
        running("com.example.game", "com.example.kept");
        // commit writes synchronously, so the white list is stored before the providers start and
        // the scan reads it.
        AppUtils.getNamedPrefs(app, "caches_name_white_list_install_packe").edit()
                .putStringSet("white_list_install_packe_name", new HashSet<>(Arrays.asList("com.example.kept"))).commit();
        CleanTestFiles.startProviders();
        CleanTestFiles.send("startPhoneAccess", new HashMap<>());
        // The native call starts the screen from the application context, so the intent is taken
        // from the application's shadow rather than from an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneCleanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("一键加速", intent.getStringExtra("title_name"));

        PhoneCleanActivity activity = Robolectric.buildActivity(PhoneCleanActivity.class, intent).setup().get();
        // apps fills asynchronously; asserting before it has entries would compare against an
        // empty list.
        waitFor(() -> !activity.apps.isEmpty());
        List<String> listed = new ArrayList<>();
        for (FirstJunkInfo info : activity.apps) {
            listed.add(info.getAppPackageName());
        }
        // The white-listed package is excluded, so only one of the two running apps is listed.
        assertEquals(Arrays.asList("com.example.game"), listed);
        // autoClick: the clean starts once the count is shown, then the animation ends on the finish page.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // getBackgroundPackage holds the last package passed to killBackgroundProcesses, so this
        // shows that the listed app was stopped.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        // peek only looked at the intent; get removes it.
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("一键加速", finish.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whiteListAddsAndRemovesApps() throws Exception {
        install("com.example.notes");
        // Clearing the file makes the manage list start empty, whatever was stored before.
        AppUtils.getNamedPrefs(context(), "caches_name_white_list_install_packe").edit().clear().commit();
        ActivityController<WhiteListSpeedManageActivity> manage = Robolectric.buildActivity(WhiteListSpeedManageActivity.class).setup();
        waitFor(() -> manage.get().recyclerView.getAdapter() != null);
        assertTrue(rows(manage.get().recyclerView).isEmpty());

        // tv_add opens the add screen from the manage activity, so the intent comes from that
        // activity's shadow.
        manage.get().findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(manage.get()).getNextStartedActivity();
        WhiteListSpeedAddActivity adding = Robolectric.buildActivity(WhiteListSpeedAddActivity.class, add).setup().get();
        for (View row : rows(adding.recyclerView)) {
            if (name(row).equals("com.example.notes")) {
                row.findViewById(R.id.tv_action).performClick();
            }
        }
        assertTrue(whiteList().contains("com.example.notes"));

        // The manage list is only expected to show the new entry after pausing and resuming.
        manage.pause().resume();
        waitFor(() -> manage.get().recyclerView.getAdapter().getItemCount() == 1);
        View row = rows(manage.get().recyclerView).get(0);
        assertEquals("com.example.notes", name(row));
        // Tapping tv_action on a manage row removes that app, which leaves the stored set empty.
        row.findViewById(R.id.tv_action).performClick();
        assertTrue(whiteList().isEmpty());
    }
}
