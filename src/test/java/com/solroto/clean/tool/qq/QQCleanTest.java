/*
 * Tests QQCleanHomeActivity and the screens it opens against files written under external storage
 * with CleanTestFiles.write. The home shows picture and video sizes. Its picture and video entries
 * open QQCleanFileActivity with a WXListFragment that groups files into today, yesterday, this
 * month and older, while the file and voice entries open flat lists. Checking rows and confirming
 * the delete dialog removes exactly the checked files. Scans and some deletes finish off the main
 * thread, so the helpers wait with waitFor on the loading dialog or the shown text.
 */
package com.solroto.clean.tool.qq;

import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static com.solroto.clean.ui.clean.CleanTestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import cn.opip.tool.R;
import com.solroto.clean.tool.qq.activity.QQCleanAudActivity;
import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;
import com.solroto.clean.ui.main.fragment.WXListFragment;
import filesize.FileSizeFormatter;

/**
 * Nothing in the app starts the QQ home yet, so the tests open it by its own intent.
 */
@RunWith(RobolectricTestRunner.class)
public class QQCleanTest {
    /**
     * This is the folder prefix, relative to the storage root that write uses, under which the
     * home scans.
     */
    private static final String QQ = "tencent/MobileQQ/";
    /**
     * Forty days back. The 40L keeps the product (3,456,000,000 ms) in long, since it would pass
     * the int range. Forty days is always before this month, so such files land in the older
     * group.
     */
    private static final long OLD = System.currentTimeMillis() - 40L * 24 * 3600 * 1000;

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static QQCleanHomeActivity home() throws InterruptedException {
        QQCleanHomeActivity home = Robolectric.buildActivity(QQCleanHomeActivity.class).setup().get();
        // The home is ready once its loading dialog is gone and the video size has been filled in.
        waitFor(() -> !home.loadingDialog.isShowing() && !text(home, R.id.tv_video_size).isEmpty());
        return home;
    }

    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The started class is read from the intent's component, so one helper opens any of
            // the screens.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A screen class that cannot be found fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /** The picture or video list of the home, once scanned. */
    private static WXListFragment list(Activity home, int entry) throws InterruptedException {
        QQCleanFileActivity lists = (QQCleanFileActivity) open(home, entry);
        WXListFragment fragment = (WXListFragment) lists.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The adapter holds all four groups once the scan ends, empty ones included.
        waitFor(() -> fragment.adapter.titles.size() == 4 && !fragment.loadingDialog.isShowing());
        return fragment;
    }

    private static View row(ViewGroup list, int position) {
        // Measuring and laying out at 1080 by 4000 makes the ListView create its row views; before
        // that, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    private static void confirmDelete(View deleteButton) {
        deleteButton.performClick();
        // The latest alert dialog is the confirm that the delete click opened.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void homeShowsPictureAndVideoSizesAndPictureListDeletesTheCheckedGroup() throws Exception {
        File today = write(QQ + "chatpic/a.jpg", 3000);
        write(QQ + "photo/p.jpg", 1000).setLastModified(OLD);
        write(QQ + "shortvideo/v1.mp4", 5000);
        write(QQ + "shortvideo/thumb.jpg", 200);
        QQCleanHomeActivity home = home();
        // The picture size is 3000 + 1000, and the video size is only the 5000-byte mp4; the
        // 200-byte thumbnail counts in neither.
        assertEquals(FileSizeFormatter.format(4000), text(home, R.id.tv_img_size));
        assertEquals(FileSizeFormatter.format(5000), text(home, R.id.tv_video_size));

        // The list holds every file under tencent/MobileQQ, by date: today, yesterday, month, older.
        WXListFragment pictures = list(home, R.id.ll_img);
        // The list takes all of today's files whatever their type: a.jpg, v1.mp4 and thumb.jpg
        // make 3000 + 5000 + 200 = 8200 bytes. p.jpg's 1000 bytes sit in the older group.
        assertEquals(3, pictures.adapter.titles.get(0).lists.size());
        assertEquals(8200, pictures.adapter.titles.get(0).size);
        assertEquals(1000, pictures.adapter.titles.get(3).size);
        // Row 0 is the today group header, and clicking it checks the whole group.
        row(pictures.listView, 0).performClick();
        confirmDelete(pictures.getView().findViewById(R.id.tv_delete));
        // After the confirm, a loading dialog shows while the delete runs.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(today.exists());
        // Two parent steps from chatpic/a.jpg reach the MobileQQ folder, where the older photo
        // must survive.
        assertTrue(new File(today.getParentFile().getParentFile(), "photo/p.jpg").exists());
        assertEquals(0, pictures.adapter.titles.get(0).size);
        assertEquals(pictures.getString(R.string.wx_selected, FileSizeFormatter.format(0)), pictures.tvSelectSize.getText().toString());

        // Reporting the 8200 deleted bytes makes the home measure again, leaving 1000 bytes of
        // pictures and no video.
        home.deleteResult(8200L);
        waitFor(() -> !home.loadingDialog.isShowing());
        assertEquals(FileSizeFormatter.format(1000), text(home, R.id.tv_img_size));
        assertEquals(FileSizeFormatter.format(0), text(home, R.id.tv_video_size));
    }

    @Test
    public void videoListHoldsTheVideosByDate() throws Exception {
        write(QQ + "shortvideo/v1.mp4", 5000);
        write(QQ + "shortvideo/v2.mp4", 700).setLastModified(OLD);
        // The jpg is not counted in the video list, so today holds only v1.mp4 and the older group
        // holds the 700-byte v2.
        write(QQ + "chatpic/a.jpg", 3000);
        WXListFragment videos = list(home(), R.id.ll_video);
        assertEquals(5000, videos.adapter.titles.get(0).size);
        assertEquals(700, videos.adapter.titles.get(3).size);
        assertEquals(1, videos.adapter.titles.get(0).lists.size());
    }

    @Test
    public void fileAndVoiceListsDeleteTheCheckedFiles() throws Exception {
        // Received files sit in their own folder outside the MobileQQ prefix, while voice notes
        // sit in an account folder's ptt directory.
        File doc = write("tencent/QQfile_recv/doc.pdf", 1500);
        File other = write("tencent/QQfile_recv/b.txt", 10);
        File voice = write(QQ + "12345/ptt/v1.amr", 600);
        QQCleanHomeActivity home = home();
        QQCleanFileActivity files = (QQCleanFileActivity) open(home, R.id.ll_file);
        assertEquals(2, files.adapter.getCount());
        // The adapter order of the two files is not fixed, so the row of doc.pdf is looked up.
        int position = files.adapter.getItem(0).getFile().equals(doc) ? 0 : 1;
        row(files.findViewById(R.id.list_files), position).findViewById(R.id.iv_check).performClick();
        assertEquals(files.getString(R.string.wx_selected, FileSizeFormatter.format(1500)), text(files, R.id.tv_select_size));
        confirmDelete(files.findViewById(R.id.tv_delete));
        assertFalse(doc.exists());
        assertTrue(other.exists());
        // Only the checked file is removed, and the adapter drops its entry.
        assertEquals(1, files.adapter.getCount());

        QQCleanAudActivity voices = (QQCleanAudActivity) open(home, R.id.ll_voice);
        assertEquals(1, voices.adapter.getCount());
        row(voices.findViewById(R.id.list_files), 0).findViewById(R.id.iv_check).performClick();
        confirmDelete(voices.findViewById(R.id.tv_delete));
        assertFalse(voice.exists());
        // With the only voice note gone, the list shows its empty view.
        assertEquals(View.VISIBLE, voices.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void withoutTheFoldersTheSizesAreZeroAndTheListsEmpty() throws Exception {
        // No files are written here, so the home measures zero and every list is empty.
        QQCleanHomeActivity home = home();
        assertEquals(FileSizeFormatter.format(0), text(home, R.id.tv_img_size));
        WXListFragment pictures = list(home, R.id.ll_img);
        assertEquals(View.VISIBLE, pictures.tvEmpty.getVisibility());
        QQCleanFileActivity files = (QQCleanFileActivity) open(home, R.id.ll_file);
        assertEquals(View.VISIBLE, files.findViewById(R.id.tv_empty).getVisibility());
        // Nothing checked: the delete asks for a check and opens no confirm.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        files.findViewById(R.id.tv_delete).performClick();
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
    }
}
