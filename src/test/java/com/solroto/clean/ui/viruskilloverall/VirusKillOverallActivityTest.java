/*
 * Runs VirusKillOverallActivity under RxClock for both outcomes of the storage permission request.
 * With the permissions granted and a DCIM folder on external storage, the scan shows that folder
 * at 1.2 seconds, reaches 100% by 16.2 seconds, opens the security finish page and records a time
 * and a count in the key_caches_files prefs. With them denied, a dialog sends the user to the
 * app's details settings, and a pause and resume after granting starts the scan.
 */
package com.solroto.clean.ui.viruskilloverall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.solroto.clean.databinding.ActivityVirusKillOverallBinding;
import com.solroto.clean.ui.RxClock;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.opip.tool.R;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VirusKillOverallActivityTest {
    /**
     * Read and write storage are always granted or denied together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private RxClock clock;

    @Before
    public void setUp() {
        clock = new RxClock();
    }

    @After
    public void tearDown() {
        RxClock.reset();
    }

    @Test
    public void grantedRunsThroughTheFilesToTheSecurityFinishPage() {
        shadowOf(app).grantPermissions(STORAGE);
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // mkdirs returns false when the folder already exists, so this also checks that it did not
        // exist yet.
        assertTrue(dcim.mkdirs());
        VirusKillOverallActivity activity = Robolectric.buildActivity(VirusKillOverallActivity.class).setup().get();
        ActivityVirusKillOverallBinding binding = activity.getBinding();
        assertEquals("全盘杀毒", binding.pageTitleView.getText().toString());

        // 1.2 seconds in, the entry being scanned is the DCIM folder and progress is still 0%.
        clock.advance(1200);
        assertEquals("正在扫描：" + dcim.getAbsolutePath(), binding.tvScanningProgressFile.getText().toString());
        assertEquals("0%", binding.tvProgress.getText().toString());

        clock.advance(15000);
        assertEquals("100%", binding.tvProgress.getText().toString());
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        // The finish page is opened with type 107.
        assertEquals(107, finish.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = AppUtils.getNamedPrefs(app, "key_caches_files");
        assertTrue(prefs.getLong("kill_virus_overall_time", 0L) > 0L);
        int count = prefs.getInt("all_virus_kill_num", 0);
        // The stored count lies between 10000 and 50000 inclusive.
        assertTrue(count >= 10000 && count <= 50000);
    }

    @Test
    public void refusedShowsTheDialogAndAsksAgainAfterSettings() {
        shadowOf(app).denyPermissions(STORAGE);
        // Registering resolve info for this exact intent makes the details-settings screen
        // resolvable in Robolectric's package manager.
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, info);
        ActivityController<VirusKillOverallActivity> controller = Robolectric.buildActivity(VirusKillOverallActivity.class).setup();
        VirusKillOverallActivity activity = controller.get();
        // 50 ms lets the timed permission check run and show its dialog.
        clock.advance(50);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("全盘杀毒无法使用，请先开启文件读写权限。", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Back from the settings with the permission granted, the scan starts.
        shadowOf(app).grantPermissions(STORAGE);
        // pause then resume plays the return from the settings screen; with the permissions now
        // granted the scan begins.
        controller.pause().resume();
        clock.advance(1200);
        assertEquals("0%", activity.getBinding().tvProgress.getText().toString());
        // No activity starts in these 1.2 seconds: the scan is running but not finished, and
        // settings is not opened again.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
