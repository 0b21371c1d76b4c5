/*
 * Robolectric tests of the junk cleaning flow. The trash-clean entry opens NowCleanActivity, which
 * scans files laid out by CleanTestFiles and ends on a result list. Cleaning deletes only the
 * checked groups and hands the cleaned size to NewCleanFinishPlusActivity. Other tests run the
 * clean step directly through an RxJava Observable over a hand-built ScanResult, check that
 * refusing storage ends the scan with a toast, and check that a native startExternalClean call
 * reaches the finish page through SuperCleanActivity. Results arrive later than the triggering
 * call, so most tests poll with CleanTestFiles.waitFor.
 */
package com.solroto.clean.ui.clean;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.clean.CleanTestFiles.install;
import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static com.solroto.clean.ui.clean.CleanTestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.clean.activity.SuperCleanActivity;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.magnifier.module.main.TrashCleanClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.mireria.MireRiaCallback;
import io.reactivex.Observable;
import scan.ScanResult;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * Takes the next started activity off the application's shadow queue, so a later call sees the
     * one after it; fails the test when nothing was started.
     */
    private static Intent startedActivity(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void trashCleanTileScansAndCleansTheCheckedJunk() throws Exception {
        Application app = (Application) context();
        // Both storage permissions are granted up front so the scan does not stop at a permission
        // request; the refusal test below covers that path instead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One data folder belongs to an installed package and one to a package that is not
        // installed; the test expects both to be cleaned.
        install("com.tencent.mm");
        File cache = write("Android/data/com.tencent.mm/cache/a.tmp", 1000);
        File leftover = write("Android/data/com.sina.weibo/files/w.dat", 700);
        // The APK is the one file the test unchecks later, so it must survive the clean.
        File apk = write("Download/game.apk", 200);

        CleanTestFiles.startProviders();
        TrashCleanClick.INSTANCE.invoke(null);
        // Uses peek rather than get so the intent stays queued for startedActivity to take next.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = startedActivity(app);
        assertEquals(NowCleanActivity.class.getName(), intent.getComponent().getClassName());
        NowCleanActivity activity = Robolectric.buildActivity(NowCleanActivity.class, intent).setup().get();
        // The result fragment takes over fl_content once scanning is done, so its presence marks
        // the end of the scan.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ScanResultFragment);

        // Uncheck the APK group by its title row, then clean.
        RecyclerView list = activity.findViewById(R.id.rv_junk_list);
        // Tall enough for every row to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        // Layout is what creates the child rows; without it getChildCount stays zero and no group
        // gets unchecked.
        list.layout(0, 0, 1000, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_junk_type_title);
            // Matches the group header by its shown title rather than by position, so the test
            // does not depend on group order.
            if (title != null && title.getText().toString().equals(ScanningResultType.APK_JUNK.title)) {
                list.getChildAt(i).performClick();
            }
        }
        // Only 1000 + 700 bytes remain checked, and 1700 / 1024 ≈ 1.66, so the button reads
        // 1.66KB.
        assertEquals("清理 1.66KB", ((TextView) activity.findViewById(R.id.tv_clean_junk)).getText().toString());
        activity.findViewById(R.id.tv_clean_junk).performClick();
        // Waits for the activity to launch its next screen; the file checks below run only after
        // that.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("立即清理", finish.getStringExtra("title"));
        // The finish page receives the size as a bare number string, without its unit.
        assertEquals("1.66", finish.getStringExtra("num"));
        assertFalse(cache.exists());
        assertFalse(leftover.exists());
        assertTrue(apk.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanStepCountsOnlyCheckedEntriesAndStoresTheFlags() throws Exception {
        // The two entries differ only in their checked flag, so a total of 300 rather than 800
        // shows that unchecked entries are skipped.
        File checked = write("junk/checked.tmp", 300);
        File unchecked = write("junk/unchecked.tmp", 500);
        ScanResult scanResult = new ScanResult();
        scanResult.junkMap.put(ScanningResultType.CACHE_JUNK, entries(checked, true, unchecked, false));
        // An entry with no file takes the null branch of entries, leaving it with no catalog and
        // no size.
        scanResult.junkMap.put(ScanningResultType.MEMORY_JUNK, entries(null, false));

        // Read before the clean, defaulting to 1.0, so the expected value scales whatever
        // multiplier the prefs already hold.
        float multiplier = AppUtils.getNamedPrefs(context(), "key_caches_files").getFloat("mul_run_caches_custom", 1.0f);
        // Without a scheduler, blockingFirst subscribes on this thread and returns the first
        // emission, the bytes cleaned, as an Object cast to Long.
        long total = (Long) Observable.create(new MireRiaCallback(scanResult, 3)).blockingFirst();

        assertEquals(300, total);
        assertFalse(checked.exists());
        assertTrue(unchecked.exists());
        // The clean step is expected to store a not-all-checked flag and to scale the stored
        // multiplier by 0.75, compared with zero tolerance below.
        assertFalse(AppUtils.getNamedPrefs(context(), "key_caches_files").getBoolean("run_caches_is_check_all", true));
        assertEquals(multiplier * 0.75f, AppUtils.getNamedPrefs(context(), "key_caches_files").getFloat("mul_run_caches_custom", 0), 0f);
    }

    /**
     * Builds junk entries from alternating File and Boolean arguments; an odd argument count
     * throws on the missing flag.
     */
    private static ArrayList<FirstJunkInfo> entries(Object... fileAndChecked) {
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        for (int i = 0; i < fileAndChecked.length; i += 2) {
            FirstJunkInfo info = new FirstJunkInfo();
            File file = (File) fileAndChecked[i];
            if (file != null) {
                info.setGarbageCatalog(file.getAbsolutePath());
                // The size is read from the file on disk, so the file must be written before its
                // entry is built.
                info.setTotalSize(file.length());
            }
            info.setAllchecked((Boolean) fileAndChecked[i + 1]);
            list.add(info);
        }
        return list;
    }

    @Test
    public void refusedStorageClosesTheScan() throws Exception {
        // No permissions are granted here, so setup leaves a pending permission request from the
        // scan fragment.
        NowCleanActivity activity = Robolectric.buildActivity(NowCleanActivity.class).setup().get();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        ScanFragment fragment = (ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The result goes straight to the fragment with request code 1, as if the user refused.
        fragment.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.scan_no_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void externalCleanFromNativeCallEndsOnTheFinishPage() throws Exception {
        Application app = (Application) context();
        Map<String, Object> args = new HashMap<>();
        // cleanSize is passed as an Integer and is expected in the started intent as the int extra
        // clean_size.
        args.put("cleanSize", 30);
        args.put("isInstall", 1);
        CleanTestFiles.startProviders();
        // The activity this call starts is read from the application's shadow, not from any
        // activity.
        CleanTestFiles.send("startExternalClean", args);
        Intent intent = startedActivity(app);
        assertEquals(30, intent.getIntExtra("clean_size", 0));

        SuperCleanActivity activity = Robolectric.buildActivity(SuperCleanActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("建议清理", finish.getStringExtra("title"));
        assertEquals("30", finish.getStringExtra("num"));
        assertEquals("MB", finish.getStringExtra("unit"));
        assertEquals(1, finish.getIntExtra("isInstall", 0));
        // The flow records when rubbish clearing was last used in a separate preferences file.
        assertTrue(AppUtils.getNamedPrefs(app, "caches_local_push_config").contains("function_clear_rubbish_last_used_time"));
        assertTrue(activity.isFinishing());
    }
}
