/*
 * Opens the app's main screen and the security home fragment under Robolectric and clicks their
 * entries, checking which screen each entry starts. click() performs the click, lets the main
 * looper run whatever the click posted, and returns the next started intent, which is null if
 * nothing was started. Other tests check the home cards offered for installed apps, the five-entry
 * security grid, and the speed-up result list.
 */
package com.solroto.clean.ui.clean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.solroto.app.ui.main.MainActivity;
import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.BatteryActivity;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.securitycenter.SecurityHomeFragment;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.opip.tool.R;

@RunWith(RobolectricTestRunner.class)
public class CleanHomeTest {

    /** Clicks the view and returns the screen it started. */
    private static Intent click(FragmentActivity activity, View view) {
        view.performClick();
        // Click handlers may post their work; idling first lets the shadow see the activity that
        // work starts.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeTabOpensOnTheMainScreenAndItsCleanEntryStartsTheScan() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the start-up work the main screen posted, so the views looked up below have been
        // created.
        shadowOf(getMainLooper()).idle();
        View clean = activity.findViewById(R.id.tv_clean);
        assertEquals("立即清理", ((android.widget.TextView) clean).getText().toString());
        assertEquals(NowCleanActivity.class.getName(), click(activity, clean).getComponent().getClassName());
        // The home page sits two fragment levels down: first the top fragment tagged f0, then its
        // child in clean_main_container. Its header title is read through the binding.
        NewPlusCleanMainFragment home = (NewPlusCleanMainFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f0").getChildFragmentManager().findFragmentById(R.id.clean_main_container);
        assertEquals("手机清理", home.binding.header.tvTitle.getText().toString());
    }

    @Test
    public void eachHomeCardOpensItsTool() {
        // Installed before the screen opens, so cards for these two apps can be among those
        // offered.
        CleanTestFiles.install("com.ss.android.ugc.aweme");
        CleanTestFiles.install("com.smile.gifmaker");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        java.util.Map<String, String> opened = new java.util.HashMap<>();
        // Each round reads the shown card, clicks its action and records the title against the
        // started short class name, or null if nothing started, then clicks the option view. The
        // loop stops once the card layout is hidden, or after 12 rounds.
        for (int i = 0; i < 12 && activity.findViewById(R.id.card_layout).getVisibility() == View.VISIBLE; i++) {
            String title = ((android.widget.TextView) activity.findViewById(R.id.tv_card_title)).getText().toString();
            Intent intent = click(activity, activity.findViewById(R.id.tv_card_action));
            opened.put(title, intent == null ? null : intent.getComponent().getShortClassName());
            activity.findViewById(R.id.tv_option).performClick();
        }
        // The regex drops everything before the last dot, so full and short names end up the same:
        // com.a.TikTokCleanActivity becomes .TikTokCleanActivity.
        assertEquals(".TikTokCleanActivity", opened.get("抖音专清").replaceAll(".*(?=\\.)", ""));
        assertEquals(".GifShowActivity", opened.get("快手专清").replaceAll(".*(?=\\.)", ""));
        // Every card seen must have started some screen; the whole map is printed on failure.
        org.junit.Assert.assertFalse(opened.toString(), opened.containsValue(null));
    }

    @Test
    public void eachSecurityEntryReachesItsScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SecurityHomeFragment fragment = new SecurityHomeFragment();
        // A plain FragmentActivity hosts the fragment, and commitNow runs the transaction at once
        // so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        assertEquals(VirusKillOverallActivity.class.getName(),
                click(activity, root.findViewById(R.id.tv_action)).getComponent().getClassName());
        View bar = root.findViewById(R.id.function_bar);
        assertEquals(VirusLibraryUpdateActivity.class.getName(),
                click(activity, ((ViewGroup) bar).getChildAt(1)).getComponent().getClassName());
        assertEquals(AutomaticVirusActivity.class.getName(),
                click(activity, root.findViewById(R.id.recommend_bar)).getComponent().getClassName());
        Class<?>[] grid = {WiFiSecurityScanActivity.class, PayEnvironmentActivity.class,
                AccountDetectionActivity.class, BatteryActivity.class, CameraScanActivity.class};
        ViewGroup gridView = root.findViewById(R.id.grid_view);
        // The grid must hold exactly these five entries, in this order, because each is tested by
        // its position.
        assertEquals(grid.length, gridView.getChildCount());
        for (int i = 0; i < grid.length; i++) {
            Intent intent = click(activity, gridView.getChildAt(i));
            assertEquals(grid[i].getName(), intent.getComponent().getClassName());
            if (i == 0) {
                // Only the first entry is also checked for its type extra, which reads -1 when
                // absent.
                assertEquals(105, intent.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void speedUpResultListsItsRowsAndFinishCloses() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SpeedUpResultActivity.class)
                .putExtra("results", new ArrayList<>(Arrays.asList(new JunkResultWrapper("微信", 2048), new JunkResultWrapper("QQ", 1024))));
        SpeedUpResultActivity activity = Robolectric.buildActivity(SpeedUpResultActivity.class, intent).setup().get();
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Layout is forced so the RecyclerView binds its rows before they are counted.
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("微信", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        activity.findViewById(R.id.tv_finish).performClick();
        // The finish button ends the activity.
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}
