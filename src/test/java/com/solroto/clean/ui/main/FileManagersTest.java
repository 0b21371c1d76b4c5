/*
 * Robolectric tests of the file-manager screens: the music, video, picture, big file and
 * install-package lists, the file home summary, and the app slimming scan and result. Each test
 * writes files under external storage with CleanTestFiles and opens a screen through open, which
 * also registers the fake media provider. It then waits for the background load and reads rows
 * through row and rowText, which force a layout first. Several screens are expected to save the
 * paths they found into the key_caches_files preferences, and the file home reads those sets back
 * to show its sizes. App sizes come from a storage stats shadow that derives each app's size from
 * its uid.
 */
package com.solroto.clean.ui.main;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static com.solroto.clean.ui.clean.CleanTestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.clean.widget.CircleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowStorageStatsManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import app.clean.AppSizeLoader;
import cn.opip.tool.R;
import util.AppUtils;

/**
 * The file screens, opened by their own intents (nothing in the app starts them yet but the file
 * home), over files the tests lay out in external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagersTest {

    /** The media store's audio table: rows of id, path and duration in ms. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so shared by every test in the class; the tests that rely on it clear it first.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A row is built with add(column, value), which skips columns absent from the
            // projection, so one row shape serves any query; selection, args and order are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.newRow().add("_id", row[0]).add("_data", row[1]).add("duration", row[2]);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The storage stats service: every app takes one MB of code per 10000 of its uid. */
    @Implements(StorageStatsManager.class)
    public static class StatsByUid extends ShadowStorageStatsManager {
        @Implementation
        protected StorageStats queryStatsForUid(UUID uuid, int uid) {
            StorageStats stats = new StorageStats();
            // Integer division comes first, so uid 20000 gives 2 MB and uid 10123 gives 1 MB; the
            // final long factor makes the product a long.
            stats.codeBytes = uid / 10000 * 1024 * 1024L;
            return stats;
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Registered under the media authority before every screen, so the screen's audio query
        // reaches MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row i of the screen's list, laid out tall enough for every row. */
    private static View row(Activity activity, int i) {
        RecyclerView list = activity.findViewById(R.id.rv_files);
        // Measured and laid out on every call so findViewByPosition can find the row; a height of
        // 10000 px fits every row these tests create.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static String rowText(Activity activity, int i) {
        View row = row(activity, i);
        // Joins the trimmed name and the size text with " | ", the form every row assertion uses.
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString().trim() + " | " + ((TextView) row.findViewById(R.id.tv_size)).getText();
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_files)).getAdapter().getItemCount();
    }

    private static File sized(String path, long length) throws Exception {
        // setLength extends the empty file to the requested length without the test writing the
        // data itself.
        File file = write(path, 0);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    private static HashSet<String> cached(String key) {
        // Copies the stored set and falls back to an empty set when the key is absent.
        return new HashSet<>(AppUtils.getNamedPrefs(context(), "key_caches_files").getStringSet(key, new HashSet<>()));
    }

    @Test
    public void musicIsListedByTimeAndTheSelectedFileDeleted() throws Exception {
        File songA = write("Music/a.mp3", 3000);
        File songB = write("Music/b.mp3", 1000);
        MediaRows.rows.clear();
        // b.mp3 comes first in the provider, yet it is expected second on screen.
        MediaRows.rows.add(new Object[]{1, songB.getPath(), 65000});
        MediaRows.rows.add(new Object[]{2, songA.getPath(), 125500});
        CleanMusicManageActivity activity = open(CleanMusicManageActivity.class);
        waitFor(() -> !text(activity, R.id.tv_total).isEmpty());

        // 125500 ms shows as 02''06', and 3000 B shows as 2.9KB because 3000 / 1024 ≈ 2.93; the
        // 4000 B total shows as 3.9KB.
        assertEquals("a.mp3 | 02''06'  2.9KB", rowText(activity, 0));
        assertEquals("b.mp3 | 01''05'  1000B", rowText(activity, 1));
        assertEquals("共3.9KB", text(activity, R.id.tv_total));
        assertEquals(new HashSet<>(Arrays.asList(songA.getPath(), songB.getPath())), cached("key_caches_files_music"));

        row(activity, 1).findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        // Deletion completes later, so the test waits for the list to shrink to one row.
        waitFor(() -> count(activity) == 1);
        assertFalse(songB.exists());
        assertTrue(songA.exists());
        assertEquals("共2.9KB", text(activity, R.id.tv_total));
    }

    @Test
    public void videosAreGroupedByDateAndAGroupDeleted() throws Exception {
        File today = write("Movies/today.mp4", 2048);
        File old = write("DCIM/old.MP4", 1000);
        // A fixed past timestamp puts old.MP4 in the earlier group, while today.mp4 keeps the
        // current time.
        old.setLastModified(1577880000000L);
        // The JPEG in DCIM must not be listed, while the uppercase .MP4 must be.
        write("DCIM/photo.jpg", 10);
        CleanVideoManageActivity activity = open(CleanVideoManageActivity.class);
        // Six rows for two videos: group headers and items, with today's header at index 0 and the
        // earlier header at index 4.
        waitFor(() -> count(activity) == 6);

        assertEquals("今天 (1) | 2.0KB", rowText(activity, 0));
        assertEquals("today.mp4 | 2.0KB", rowText(activity, 1));
        assertEquals("更早 (1) | 1000B", rowText(activity, 4));
        assertEquals("old.MP4 | 1000B", rowText(activity, 5));
        assertEquals(new HashSet<>(Arrays.asList(today.getPath(), old.getPath())), cached("key_caches_files_video"));

        // Clicking today's header selects its group for the delete that follows.
        row(activity, 0).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        assertFalse(today.exists());
        assertTrue(old.exists());
        assertEquals(5, count(activity));
        assertEquals("共1000B", text(activity, R.id.tv_total));

        // After the delete one row is gone, so old.MP4 moves from index 5 to 4, and clicking it
        // opens the preview with its path.
        row(activity, 4).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(old.getPath(), preview.getStringExtra("path"));
    }

    @Test
    public void aPictureIsPreviewedSelectedAndDeleted() throws Exception {
        File photo = write("DCIM/Camera/p.jpg", 500);
        write("Movies/v.mp4", 10);
        ImageActivity activity = open(ImageActivity.class);
        // Five rows for one picture; the video is not counted, and p.jpg sits at index 1.
        waitFor(() -> count(activity) == 5);
        assertEquals("p.jpg | 500B", rowText(activity, 1));

        row(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        preview.findViewById(R.id.iv_select).performClick();
        Intent selected = shadowOf(preview).getResultIntent();
        // Feeds the preview's result back to the list as if the user had returned from it, which
        // should mark the row as checked.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, selected);
        assertTrue(row(activity, 1).findViewById(R.id.iv_check).isSelected());

        preview.findViewById(R.id.tv_delete).performClick();
        assertFalse(photo.exists());
        assertTrue(preview.isFinishing());
        // The delete result comes back the same way; the list then drops the picture's row and
        // shows the empty view.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        waitFor(() -> count(activity) == 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void bigFilesAreListedLargestFirstAndDeleted() throws Exception {
        File big = sized("Download/big.zip", 11L * 1024 * 1024);
        File bigger = sized("Movies/bigger.mkv", 12L * 1024 * 1024);
        // The 100-byte file is not expected in the list; both large files are, largest first.
        write("Download/small.txt", 100);
        CleanBigFileActivity activity = open(CleanBigFileActivity.class);
        waitFor(() -> count(activity) == 2);

        assertEquals("bigger.mkv | 12.0MB", rowText(activity, 0));
        assertEquals("big.zip | 11.0MB", rowText(activity, 1));
        // 11 MB + 12 MB gives 23.0MB.
        assertEquals("共23.0MB", text(activity, R.id.tv_total));
        row(activity, 1).performClick();
        // Clicking the row body opens a dialog instead of toggling the check, and tv_ok closes
        // that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        row(activity, 0).findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        assertFalse(bigger.exists());
        assertTrue(big.exists());
        assertEquals(1, count(activity));
        assertEquals("共11.0MB", text(activity, R.id.tv_total));
    }

    @Test
    public void installPackagesAreFoundWithTheirStateAndDeleted() throws Exception {
        File apk = write("Download/own.apk", 0);
        // The build's resources archive is copied in so own.apk is a real package file; the
        // 20-byte broken.apk is expected to be skipped.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        write("Download/broken.apk", 20);
        CleanInstallPackageActivity activity = open(CleanInstallPackageActivity.class);
        waitFor(() -> count(activity) == 1);

        // Only the prefix is fixed, because the size text after it depends on the archive's
        // length.
        assertTrue(rowText(activity, 0).startsWith("own.apk | 已安装  "));
        assertEquals(new HashSet<>(Arrays.asList(apk.getPath())), cached("key_caches_files_apk"));
        row(activity, 0).findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        assertFalse(apk.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("共0B", text(activity, R.id.tv_total));
    }

    @Test
    public void emptyStorageGivesEmptyLists() throws Exception {
        MediaRows.rows.clear();
        for (Class<? extends Activity> screen : Arrays.asList(CleanMusicManageActivity.class, CleanVideoManageActivity.class,
                CleanBigFileActivity.class, CleanInstallPackageActivity.class)) {
            Activity activity = open(screen);
            waitFor(() -> !text(activity, R.id.tv_total).isEmpty());
            assertEquals(screen.getName(), "共0B", text(activity, R.id.tv_total));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        }
    }

    @Test
    public void fileHomeShowsStorageUseThePicturesAndTheCachedSizes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // ShadowStatFs defaults to 4096-byte blocks: 16777216 blocks is 64 GB and 4194304 free
        // blocks is 16 GB, so 48 GB is used, 75 percent.
        ShadowStatFs.registerStats(root, 16777216, 4194304, 4194304);
        write("DCIM/a.jpg", 10);
        write("Pictures/b.png", 10);
        File video = write("Movies/v.mp4", 2048);
        // The video set holds one real file and one missing path, and only the 2048 B file is
        // counted, giving 2.0KB; the empty music set and the removed apk key both show 0B.
        AppUtils.getNamedPrefs(context(), "key_caches_files").edit()
                .putStringSet("key_caches_files_video", new HashSet<>(Arrays.asList(video.getPath(), root + "/gone.mp4")))
                .putStringSet("key_caches_files_music", new HashSet<>()).remove("key_caches_files_apk").apply();
        FileHomeActivity activity = open(FileHomeActivity.class);
        waitFor(() -> !text(activity, R.id.tv_image_count).isEmpty() && !text(activity, R.id.tv_used).isEmpty());
        // Advances the main looper by one second so updates posted with a delay have run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("已用：48.0GB/64.0GB", text(activity, R.id.tv_used));
        assertEquals(75, ((CircleProgressView) activity.findViewById(R.id.circle_progress)).progress);
        assertEquals("2张", text(activity, R.id.tv_image_count));
        assertEquals("2.0KB", text(activity, R.id.tv_video_size));
        assertEquals("0B", text(activity, R.id.tv_music_size));
        assertEquals("0B", text(activity, R.id.tv_apk_size));

        activity.findViewById(R.id.ll_music).performClick();
        assertEquals(CleanMusicManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = StatsByUid.class)
    public void appSlimmingSumsTheAppSizesOverEveryVolume() throws Exception {
        // Through StatsByUid, uid 20000 gives 2 MB and uid 30000 gives 3 MB.
        for (int uid : new int[]{20000, 30000}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "app.u" + uid;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.uid = uid;
            shadowOf(context().getPackageManager()).installPackage(info);
        }
        StorageManager storage = (StorageManager) context().getSystemService(Context.STORAGE_SERVICE);
        UserHandle user = UserHandle.getUserHandleForUid(0);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Phone", user, "mounted").setIsPrimary(true).build());
        // A second mounted volume, with its own fsUuid, is the other volume each app's size is
        // expected to be counted on.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("sd", new File("/storage/sd"), "SD", user, "mounted").setFsUuid(UUID.randomUUID().toString()).build());

        PhoneThinActivity thin = Robolectric.buildActivity(PhoneThinActivity.class).setup().get();
        // 1600 ms of main looper time lets the scan screen hand over to the result screen and
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent intent = shadowOf(thin).getNextStartedActivity();
        assertEquals(PhoneThinResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(thin.isFinishing());
        PhoneThinResultActivity result = Robolectric.buildActivity(PhoneThinResultActivity.class, intent).setup().get();
        // This app, 2 MB and 3 MB apps, each counted on both volumes.
        int own = context().getApplicationInfo().uid / 10000 * 2;
        // (2 + 3) MB on each of two volumes is 10 MB, plus this app's share, over 3 apps.
        assertEquals("3个应用，共占用" + (10 + own) + ".0MB", text(result, R.id.tool_title));
    }

    @Test
    public void appSlimmingPairsSizeCallbacksWithTheirAppsInAnyOrder() {
        PhoneThinResultActivity result = Robolectric.buildActivity(PhoneThinResultActivity.class).setup().get();
        // The presenter is read directly so its lists can be replaced with a controlled state.
        AppSizeLoader loader = result.mPresenter;
        // Two apps as a load below API 26 leaves them: an entry each that its callback fills in.
        loader.appList.clear();
        loader.sizeList.clear();
        for (String name : new String[]{"app.a", "app.b"}) {
            AppInfoBean app = new AppInfoBean();
            app.packageName = name;
            loader.appList.add(app);
            loader.sizeList.add(0L);
        }
        PackageStats statsA = new PackageStats("app.a");
        statsA.codeSize = 1024 * 1024;
        PackageStats statsB = new PackageStats("app.b");
        statsB.codeSize = 2 * 1024 * 1024;
        // The callbacks arrive out of order, index 1 first; each carries its list index, so statsB
        // still lands on app.b.
        loader.new SizeCallback(1).onGetStatsCompleted(statsB, true);
        loader.new SizeCallback(0).onGetStatsCompleted(statsA, true);
        assertEquals(2 * 1024 * 1024, loader.appList.get(1).packageSize);
        // 1 MB + 2 MB gives 3.0MB over the two apps.
        assertEquals("2个应用，共占用3.0MB", text(result, R.id.tool_title));
    }
}
