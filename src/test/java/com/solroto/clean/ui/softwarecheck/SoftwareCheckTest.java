/*
 * Robolectric tests for the software check opened by the startSoftwareCheck native call. setUp
 * empties the preference cache and removes the check time and the guide flag, so no stored state
 * carries between tests. startCheck sends the call, builds the activity from the started intent,
 * taps start and idles the looper. One test waits for the check to finish itself, then checks the
 * stored time, the fifth item's icon and the finish page. The other leaves midway and checks that
 * none of these happen.
 */
package com.solroto.clean.ui.softwarecheck;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import com.solroto.clean.ui.clean.CleanTestFiles;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import java.util.HashMap;

import app.softcheck.SoftwareCheckActivity;
import cn.opip.tool.R;
import prefs.CachedPreferences;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SoftwareCheckTest {

    @Before
    public void setUp() {
        // The static cache is cleared before the keys are removed, so no instance kept from an
        // earlier test carries over.
        CachedPreferences.instances.clear();
        prefs().edit().remove("soft_check_time").remove("soft_check_guid_show_tag").commit();
    }

    private static SharedPreferences prefs() {
        return AppUtils.getNamedPrefs(context(), "key_caches_files");
    }

    /** Runs the main looper on in frame-sized steps, so the animators see the time pass. */
    private static void run(long millis) {
        // Each step is 50 ms, so run(2000) makes 40 idleFor calls, and animators see time advance
        // in frames rather than in one jump.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The software check as NativeCallHandler's call opens it, with its start button tapped. */
    private static ActivityController<SoftwareCheckActivity> startCheck() throws Exception {
        CleanTestFiles.startProviders();
        CleanTestFiles.send("startSoftwareCheck", new HashMap<>());
        Intent intent = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(SoftwareCheckActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SoftwareCheckActivity> controller = Robolectric.buildActivity(SoftwareCheckActivity.class, intent).setup();
        SoftwareCheckActivity activity = controller.get();
        activity.findViewById(R.id.start_check).performClick();
        // Idling runs the work the tap posted, such as adding the checking page, before the caller
        // inspects the activity.
        shadowOf(activity.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void checkFromTheNativeCallSpinsTheFiveItemsAndEndsOnTheFinishPage() throws Exception {
        SoftwareCheckActivity activity = startCheck().get();
        // Starting the check stores the guide flag.
        assertEquals("has_show", prefs().getString("soft_check_guid_show_tag", null));
        // A second tap adds no second checking page.
        activity.findViewById(R.id.start_check).performClick();
        shadowOf(activity.getMainLooper()).idle();
        long checkingPages = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SoftCheckingFragment).count();
        assertEquals(1, checkingPages);

        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(prefs().getLong("soft_check_time", 0) > 0);
        ImageView last = activity.findViewById(R.id.iv_title5);
        // The drawable is matched by the resource it was created from, here the OK icon of the
        // fifth item.
        assertEquals(R.drawable.icon_virus_ok, shadowOf(last.getDrawable()).getCreatedFromResId());
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("软件检测", finish.getStringExtra("title"));
    }

    @Test
    public void leavingDuringTheCheckStoresNoTimeAndOpensNoFinishPage() throws Exception {
        // Frames come as the clock moves, so the spins take their time.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        ActivityController<SoftwareCheckActivity> controller = startCheck();
        SoftwareCheckActivity activity = controller.get();
        // After 2 seconds the first item has already settled to the OK icon.
        run(2000);
        ImageView first = activity.findViewById(R.id.iv_title1);
        assertEquals(R.drawable.icon_virus_ok, shadowOf(first.getDrawable()).getCreatedFromResId());
        ImageView last = activity.findViewById(R.id.iv_title5);
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
        // Driving the controller all the way to destroy is what stops the running check.
        controller.pause().stop().destroy();

        // This runs 10 seconds more, so a check that had kept going would have reached its end.
        run(10000);

        // The fifth item keeps its waiting icon, no time is stored and no finish page is started.
        assertEquals(R.drawable.icon_soft_check_wait, shadowOf(last.getDrawable()).getCreatedFromResId());
        assertEquals(0, prefs().getLong("soft_check_time", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
