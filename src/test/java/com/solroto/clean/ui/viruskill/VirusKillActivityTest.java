/*
 * Opens VirusKillActivity the way the app starts it, with one extra labelled package installed,
 * and steps its timers through RxClock to check the progress at one second, the scanned-app count
 * and due flag at the end, the hand-off to the finish page, and leaving early with the back
 * button.
 */
package com.solroto.clean.ui.viruskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.solroto.clean.ui.RxClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridedex.AppPrefs;
import cn.opip.tool.R;

@RunWith(RobolectricTestRunner.class)
public class VirusKillActivityTest {
    private RxClock clock;
    private VirusKillActivity activity;

    @Before
    public void openAsTheAppStartsIt() {
        // A labelled installed package gives the scan an app it can name while scanning.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // Created before the activity is built so that timers started during setup run on it.
        clock = new RxClock();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VirusKillActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity = Robolectric.buildActivity(VirusKillActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        RxClock.reset();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanRunsToTheFinishPage() {
        assertEquals("病毒查杀", text(R.id.tv_title));
        // One second in, progress reads 20% and the app line has its scanning prefix.
        clock.advance(1000);
        assertEquals("20%", text(R.id.tv_scan_progress));
        assertTrue(text(R.id.tv_scan_app).startsWith("正在扫描："));

        // At 5100 ms in total the scan has ended; the count shown equals the size of the package
        // manager's installed-application list.
        clock.advance(4100);
        int apps = RuntimeEnvironment.getApplication().getPackageManager().getInstalledApplications(0).size();
        assertEquals("已扫描" + apps + "个应用", text(R.id.tv_scan_result));
        // The due flag stays set until the result is handled, and the click clears it.
        assertTrue(AppPrefs.isVirusDue());
        activity.findViewById(R.id.tv_handle).performClick();
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solroto.clean.ui.finish.NewCleanFinishPlusActivity", finish.getComponent().getClassName());
        assertEquals("病毒查杀", finish.getStringExtra("title"));
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.isVirusDue());
    }

    @Test
    public void backDuringTheScanLeaves() {
        // Half a second in, the scan is still running when back is pressed.
        clock.advance(500);
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
