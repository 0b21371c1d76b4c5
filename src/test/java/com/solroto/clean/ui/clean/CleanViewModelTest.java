/*
 * Runs CleanViewModel's junk scan end to end against files written to external storage, installed
 * packages and a faked running process, then checks how each result group is sized. The scan
 * reports through listeners. scan() registers them, calls readyScanningJunk before scanningJunk,
 * and waits for the finish listener by stepping the main looper. Before every test the manifest's
 * content providers are created; the last two tests query the app's Room database directly.
 */
package com.solroto.clean.ui.clean;

import static com.solroto.clean.ui.clean.CleanTestFiles.install;
import static com.solroto.clean.ui.clean.CleanTestFiles.running;
import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static com.solroto.clean.ui.clean.CleanTestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.room.clean.AppPathDataBase;
import com.solroto.clean.ui.main.bean.JunkGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.bridge.AppContextHolder;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import utils.FileQueryUtils;

@RunWith(RobolectricTestRunner.class)
public class CleanViewModelTest {

    @Before
    public void startApp() throws Exception {
        // Runs before each test, so the app's providers exist as they would in a started process.
        CleanTestFiles.startProviders();
    }

    private LinkedHashMap<ScanningResultType, JunkGroup> scan(CleanViewModel viewModel, boolean stop) throws Exception {
        AtomicReference<LinkedHashMap<ScanningResultType, JunkGroup>> result = new AtomicReference<>();
        // Registered before the scan starts, so a quick scan cannot finish without being seen.
        viewModel.setScanFinishListener(groups -> {
            result.set(groups);
            return Unit.INSTANCE;
        });
        // readyScanningJunk comes before scanningJunk, and the restart test keeps the same order.
        viewModel.readyScanningJunk();
        if (stop) {
            // Stopped once the scan has reported its first find.
            viewModel.setScanJunkListener(total -> {
                // Stops the scan from inside its own progress callback, while it is still running.
                viewModel.stopScanning();
                return Unit.INSTANCE;
            });
        }
        viewModel.scanningJunk();
        // Polls for the finish listener's groups for at most 20 seconds of wall time; if the scan
        // never finishes, this returns null.
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void scanFindsAndSizesEachGroup() throws Exception {
        install("com.tencent.mm");
        // The two files of the installed com.tencent.mm make CACHE_JUNK 1000 + 500 = 1500, in two
        // children.
        write("Android/data/com.tencent.mm/cache/a.tmp", 1000);
        write("tencent/MicroMsg/xlog/1.xlog", 500);
        install("com.ss.android.ugc.aweme");
        // The 300 bytes under ByteDownload count as ad junk.
        write("ByteDownload/ad.bin", 300);
        // Data of a package that is not installed counts as uninstall junk: 700 bytes for
        // com.sina.weibo.
        write("Android/data/com.sina.weibo/files/w.dat", 700);
        // Apks in a subfolder and at the top are both found, 200 + 100 = 300; the .apk.jpg file is
        // left out.
        write("Download/old/game.apk", 200);
        write("top.apk", 100);
        write("Pictures/not.apk.jpg", 50);
        install("com.other.app");
        // The running process fills the memory group, matched below by its pid 4321.
        running("com.other.app", 4321);

        CleanViewModel viewModel = new CleanViewModel();
        LinkedHashMap<ScanningResultType, JunkGroup> groups = scan(viewModel, false);

        assertEquals(1500, groups.get(ScanningResultType.CACHE_JUNK).mSize);
        assertEquals(2, groups.get(ScanningResultType.CACHE_JUNK).mChildren.size());
        assertEquals(300, groups.get(ScanningResultType.AD_JUNK).mSize);
        assertEquals(700, groups.get(ScanningResultType.UNINSTALL_JUNK).mSize);
        assertEquals("com.sina.weibo", groups.get(ScanningResultType.UNINSTALL_JUNK).mChildren.get(0).getAppPackageName());
        assertEquals(300, groups.get(ScanningResultType.APK_JUNK).mSize);
        assertEquals(2, groups.get(ScanningResultType.APK_JUNK).mChildren.size());
        assertEquals(4321, groups.get(ScanningResultType.MEMORY_JUNK).mChildren.get(0).getPid());
        for (JunkGroup group : groups.values()) {
            assertTrue(group.mName, group.isScanningOver);
        }
        long memory = groups.get(ScanningResultType.MEMORY_JUNK).mSize;
        // The total is the four file groups, 1500 + 300 + 700 + 300 = 2800, plus whatever memory
        // size was found.
        assertEquals(2800 + memory, viewModel.getTotalJunk());
        assertFalse(viewModel.isScanning());
    }

    @Test
    public void nothingFoundGivesEmptyGroups() throws Exception {
        LinkedHashMap<ScanningResultType, JunkGroup> groups = scan(new CleanViewModel(), false);
        // All five groups are reported even when they are empty.
        assertEquals(5, groups.size());
        for (JunkGroup group : groups.values()) {
            assertEquals(group.mName, 0, group.mSize);
            assertTrue(group.mName, group.mChildren.isEmpty());
        }
    }

    @Test
    public void stoppedScanStillReportsItsEnd() throws Exception {
        write("Download/a.apk", 100);
        CleanViewModel viewModel = new CleanViewModel();
        // Even when stopped at its first find, the scan still calls the finish listener and ends
        // no longer scanning.
        assertNotNull(scan(viewModel, true));
        assertFalse(viewModel.isScanning());
    }

    @Test
    public void restartAfterStopTakesNothingFromTheStoppedScan() throws Exception {
        write("Download/a.apk", 100);
        CleanViewModel viewModel = new CleanViewModel();
        viewModel.readyScanningJunk();
        // The first scan's apk find is held until the next scan has started.
        CountDownLatch found = new CountDownLatch(1);
        CountDownLatch restarted = new CountDownLatch(1);
        // Wraps the scanner's progress listener: sizes are passed on, and the first path found
        // blocks the scan thread until the second scan has started.
        FileQueryUtils.ProgressListener listener = viewModel.getMFileQueryUtils().progressListener;
        viewModel.getMFileQueryUtils().progressListener = new FileQueryUtils.ProgressListener() {
            @Override
            public void onJunkSize(long junkSize) {
                listener.onJunkSize(junkSize);
            }

            @Override
            public void onFilePath(String filePath) {
                if (found.getCount() > 0) {
                    found.countDown();
                    try {
                        restarted.await();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        };
        AtomicReference<LinkedHashMap<ScanningResultType, JunkGroup>> result = new AtomicReference<>();
        viewModel.setScanFinishListener(groups -> {
            result.set(groups);
            return Unit.INSTANCE;
        });
        viewModel.scanningJunk();
        // Waits until the first scan is held inside its first find.
        found.await();
        // The first scan's job is kept so the test can wait for it to end once its held find is
        // released.
        Job stopped = viewModel.getTask();
        viewModel.stopScanning();
        // getAndSet clears the result, so the later wait sees only the second scan's groups.
        waitFor(() -> result.getAndSet(null) != null);

        viewModel.readyScanningJunk();
        viewModel.scanningJunk();
        // Releases the held find only now, while the second scan is running.
        restarted.countDown();
        waitFor(() -> result.get() != null && stopped.isCompleted());
        // One apk of 100 bytes: the stopped scan's held find added nothing to the new scan's
        // group.
        assertEquals(1, result.get().get(ScanningResultType.APK_JUNK).mChildren.size());
        assertEquals(100, result.get().get(ScanningResultType.APK_JUNK).mSize);
    }

    @Test
    public void daosAnswerFromShippedData() throws Exception {
        AppPathDataBase db = AppContextHolder.store.getDatabase(CleanTestFiles.context());
        // Room keeps queries off the main thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            // Expected counts come from the shipped data: two paths for com.tencent.mm, a Chinese
            // name for com.sina.weibo, and three useless apks.
            assertEquals(2, db.appPathDao().findByPackageName("com.tencent.mm").size());
            assertEquals(0, db.appPathDao().findByPackageName("no.such.app").size());
            assertTrue(db.uninstallListDao().getDistinctPackageNames().contains("com.sina.weibo"));
            assertEquals("微博", db.uninstallListDao().findByPackageName("com.sina.weibo").get(0).getNameZh());
            assertEquals(3, db.uselessApkDao().getAll().size());
            // Returning a value makes this a Callable, so a failed assertion comes back through
            // get() as an ExecutionException and fails the test.
            return null;
        }).get();
    }

    @Test
    public void uninstallListHasNoRowsForANullName() throws Exception {
        AppPathDataBase db = AppContextHolder.store.getDatabase(CleanTestFiles.context());
        // The int cast unboxes the Integer so assertEquals resolves to its long overload instead
        // of being ambiguous; a null name must match no row.
        assertEquals(0, (int) Executors.newSingleThreadExecutor().submit(() -> db.uninstallListDao().findByPackageName(null).size()).get());
    }
}
