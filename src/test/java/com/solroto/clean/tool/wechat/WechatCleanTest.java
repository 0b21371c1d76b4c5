/*
 * Tests the chat-app clean flow against files written under the MM prefix with
 * CleanTestFiles.write. The home is reached from the first card of the finish page and shows junk,
 * picture and video sizes. Its one-tap clean deletes the checked junk and hands the bytes removed
 * to WechatCleanResultActivity, which moves on to NewCleanFinishPlusActivity by itself. The
 * picture, video and file entries open WechatCleanFileActivity, whose tabs each hold a
 * date-grouped WXListFragment with delete and copy-out; the voice entry opens
 * WechatCleanAudActivity. Scans, deletes and copies finish off the main thread, so the helpers
 * wait with waitFor on shown text, started intents or loading dialogs.
 */
package com.solroto.clean.tool.wechat;

import static android.os.Looper.getMainLooper;
import static com.solroto.clean.ui.clean.CleanTestFiles.waitFor;
import static com.solroto.clean.ui.clean.CleanTestFiles.write;
import static com.solroto.clean.ui.finish.FinishPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import cn.opip.tool.R;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.FinishPages;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.fragment.WXListFragment;
import app.bridedex.ToastUtils;
import prefs.PrefsReader;

@RunWith(RobolectricTestRunner.class)
public class WechatCleanTest {
    private static final String MM = "tencent/MicroMsg/";
    /**
     * Forty days back is always before this month, so such files fall in the older group; 40L
     * keeps the product in long.
     */
    private static final long OLD = System.currentTimeMillis() - 40L * 24 * 3600 * 1000;

    @Before
    public void setUp() {
        FinishPages.reset();
        // ToastUtils.toast is static, and it is cleared so each test starts without a toast held
        // from an earlier one.
        ToastUtils.toast = null;
    }

    private static String toast() {
        // The toast is posted, so 50 ms of looper time pass before its text is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowToast.getTextOfLatestToast();
    }

    private static File file(String path) {
        return new File(Environment.getExternalStorageDirectory(), MM + path);
    }

    private static Activity open(Intent intent) {
        // The activity class comes from the intent's component, and the cast is unchecked.
        return Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        // The start can follow background work, so this polls with peek, which leaves the intent
        // queued for the next line.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The home, opened from the finish page's WeChat card, once its sizes show. */
    private static Activity home() throws InterruptedException {
        // The package must count as installed for the card to open the home;
        // withTheChatAppGoneTheCardOnlyToasts removes it to reach the other branch.
        FinishPages.install("com.tencent.mm");
        FinishPages.toolsUsedNow();
        NewCleanFinishPlusActivity page = FinishPages.open("一键清理");
        Intent intent = click(page, R.id.card_1);
        assertEquals(WechatCleanHomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = open(intent);
        // An empty junk size means the scan has not finished yet.
        waitFor(() -> !text(home, R.id.tv_junk_size).isEmpty());
        return home;
    }

    /** The list tab of the home's entry, once scanned. */
    private static WXListFragment list(Activity home, int entry, int tab) throws InterruptedException {
        WechatCleanFileActivity lists = (WechatCleanFileActivity) open(click(home, entry));
        // Clicking the tab shows the fragment with the same index, whose scan is then awaited.
        lists.tabs.get(tab).performClick();
        WXListFragment fragment = lists.fragments.get(tab);
        waitFor(() -> fragment.adapter.titles.size() == 4 && !fragment.loadingDialog.isShowing());
        return fragment;
    }

    /** The row at the list position (groups: today, yesterday, this month, older), laid out. */
    private static View row(ViewGroup list, int position) {
        // Layout at 1080 by 4000 makes the ListView create its rows, and each group header is
        // followed by its own file rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    /** Taps a group row, which checks its files. */
    private static void checkGroup(ViewGroup list, int position) {
        row(list, position).performClick();
    }

    private static void check(ViewGroup list, int position) {
        // The check icon on a file row checks that one file, unlike a tap on a header.
        row(list, position).findViewById(R.id.iv_check).performClick();
    }

    /** Deletes the checked files after the confirm, and waits for the delete to end. */
    private static void confirmDelete(View deleteButton) throws InterruptedException {
        deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_confirm).performClick();
        // After the confirm, the latest dialog is the loading one, which hides when the delete
        // ends.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> !loading.isShowing());
    }

    private static File copied(String name) {
        // copyDir is where copy-out puts files.
        return new File(WXListFragment.copyDir(), name);
    }

    @Test
    public void finishCardOpensTheHomeWhoseOneTapCleanDeletesTheCachesAndEndsOnTheFinishPage() throws Exception {
        write(MM + "acc1/image2/a.jpg", 3000);
        write(MM + "acc1/image/t1", 1000);
        write(MM + "acc1/sns/s1", 2000);
        write(MM + "acc1/video/v1.mp4", 5000);
        write(MM + "acc1/draft/d1", 400);
        write(MM + "acc1/emoji/e1", 600);
        write(MM + "xlog/log1", 100);

        Activity home = home();
        // Junk sizes use 1024-byte KB. The four files the clean removes plus the 600-byte emoji
        // file make 4100 bytes, shown as 4.0KB.
        assertEquals("4.0KB", text(home, R.id.tv_junk_size));
        assertEquals("5.9KB", text(home, R.id.tv_img_size));
        assertEquals("5.3KB", text(home, R.id.tv_video_size));
        // Each group adds its size to the cached one: 3000 twice (nothing was cached), 1000, 2000.
        assertEquals(9000, PrefsReader.getLong("key_caches_files", "wx_cache_size_img", 0));

        // The emoji cache is left out.
        View emoji = ((ViewGroup) home.findViewById(R.id.ll_junk)).getChildAt(2);
        assertEquals("表情缓存", text(emoji, R.id.tv_name));
        // The emoji row starts checked, so this tap takes its 600 bytes out, and 3500 bytes show
        // as 3.4KB.
        emoji.findViewById(R.id.iv_check).performClick();
        assertEquals("3.4KB", text(home, R.id.tv_junk_size));

        // The clean deletes only what is checked and passes the 3500 bytes removed as the data
        // extra.
        Intent result = click(home, R.id.tv_clean);
        for (String gone : new String[]{"acc1/image/t1", "acc1/sns/s1", "acc1/draft/d1", "xlog/log1"}) {
            assertFalse(gone, file(gone).exists());
        }
        // Files outside the checked junk, such as the image2, emoji and video files, stay.
        assertTrue(file("acc1/image2/a.jpg").exists() && file("acc1/emoji/e1").exists() && file("acc1/video/v1.mp4").exists());
        assertEquals(WechatCleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3500, result.getLongExtra("data", 0));
        assertEquals("微信专清", result.getStringExtra("title"));
        assertTrue(home.isFinishing());
        assertTrue(PrefsReader.getLong("key_caches_files", "weclean_time", 0) > 0);

        Activity shown = open(result);
        assertEquals("3.4KB", text(shown, R.id.tv_clean_size));
        // Within two seconds of looper time, the result screen moves on to the finish page by
        // itself and finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent finish = shadowOf(shown).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("微信专清", finish.getStringExtra("title"));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void pictureListsDeleteTheCheckedFilesAndCopyOutToThePictureFolder() throws Exception {
        write(MM + "acc1/image2/a.jpg", 3000);
        write(MM + "WeiXin/wx_camera_1.jpg", 800);
        write(MM + "WeiXin/wx_camera_2.jpg", 700).setLastModified(OLD);
        write(MM + "WeiXin/mmexport1.jpg", 900).setLastModified(OLD);
        Activity home = home();

        WXListFragment chat = list(home, R.id.ll_img, 0);
        // Row 0 is today's group header, and tapping it checks a.jpg, whose 3000 bytes show as
        // 2.9KB.
        checkGroup(chat.listView, 0);
        assertEquals("已选：2.9KB", chat.tvSelectSize.getText().toString());
        confirmDelete(chat.getView().findViewById(R.id.tv_delete));
        assertFalse(file("acc1/image2/a.jpg").exists());
        assertEquals(View.VISIBLE, chat.tvEmpty.getVisibility());

        WXListFragment camera = list(home, R.id.ll_img, 1);
        // The camera tab offers no copy button.
        assertEquals(View.GONE, camera.getView().findViewById(R.id.tv_copy).getVisibility());
        // Rows run: the today header, wx_camera_1, then the yesterday, month and older headers,
        // then wx_camera_2, so row 5 is the old file.
        assertEquals("800B", text(row(camera.listView, 0), R.id.tv_size));
        check(camera.listView, 5);
        confirmDelete(camera.getView().findViewById(R.id.tv_delete));
        assertFalse(file("WeiXin/wx_camera_2.jpg").exists());
        assertTrue(file("WeiXin/wx_camera_1.jpg").exists());
        // Deleting empties the older group and leaves today's 800 bytes.
        assertEquals(0, camera.adapter.titles.get(3).size);
        assertEquals(800, camera.adapter.titles.get(0).size);

        WXListFragment saved = list(home, R.id.ll_img, 2);
        assertEquals(1, saved.adapter.titles.get(3).lists.size());
        // With today, yesterday and this month empty, row 3 is the older header over
        // mmexport1.jpg.
        checkGroup(saved.listView, 3);
        saved.getView().findViewById(R.id.tv_copy).performClick();
        waitFor(() -> !saved.loadingDialog.isShowing());
        // Copy-out writes a full-size copy and keeps the original in place.
        assertEquals(900, copied("mmexport1.jpg").length());
        assertTrue(file("WeiXin/mmexport1.jpg").exists());
    }

    @Test
    public void videoAndFileListsDeleteExactlyTheCheckedFilesAndCopyThem() throws Exception {
        write(MM + "acc1/video/v1.mp4", 5000);
        write(MM + "acc2/video/v2.mp4", 2000);
        write(MM + "WeiXin/wx_camera_3.mp4", 1500);
        write(MM + "Download/doc.pdf", 700);
        Activity home = home();

        WXListFragment chat = list(home, R.id.ll_video, 0);
        // Both account video folders count in today's group: 5000 + 2000 = 7000.
        assertEquals(7000, chat.adapter.titles.get(0).size);
        String first = chat.adapter.titles.get(0).lists.get(0).path;
        // Row 1 is the first file under the today header, the one whose path was saved above.
        check(chat.listView, 1);
        confirmDelete(chat.getView().findViewById(R.id.tv_delete));
        assertFalse(new File(first).exists());
        assertEquals(1, chat.adapter.titles.get(0).lists.size());
        File left = new File(chat.adapter.titles.get(0).lists.get(0).path);
        assertTrue(left.exists());
        // The group size is recomputed from the single file that is left.
        assertEquals(left.length(), chat.adapter.titles.get(0).size);

        WXListFragment saved = list(home, R.id.ll_video, 1);
        checkGroup(saved.listView, 0);
        saved.getView().findViewById(R.id.tv_copy).performClick();
        waitFor(() -> !saved.loadingDialog.isShowing());
        // The camera video is copied out first, then deleted from its own folder.
        assertEquals(1500, copied("wx_camera_3.mp4").length());
        confirmDelete(saved.getView().findViewById(R.id.tv_delete));
        assertFalse(file("WeiXin/wx_camera_3.mp4").exists());

        WXListFragment files = list(home, R.id.ll_file, 0);
        checkGroup(files.listView, 0);
        files.getView().findViewById(R.id.tv_copy).performClick();
        waitFor(() -> !files.loadingDialog.isShowing());
        // Files from the Download folder copy and delete the same way.
        assertEquals(700, copied("doc.pdf").length());
        confirmDelete(files.getView().findViewById(R.id.tv_delete));
        assertFalse(file("Download/doc.pdf").exists());
    }

    @Test
    public void voiceListDeletesTheCheckedMessagesAfterTheConfirm() throws Exception {
        write(MM + "acc1/voice2/x/msg1.amr", 300);
        write(MM + "acc1/voice2/y/msg2.amr", 200);
        Activity home = home();
        WechatCleanAudActivity voice = (WechatCleanAudActivity) open(click(home, R.id.ll_voice));
        // The voice notes load off the main thread, so the test waits for both.
        waitFor(() -> voice.files.size() == 2);
        ListView list = voice.findViewById(R.id.list_files);
        check(list, 0);
        File checked = voice.files.get(0).getFile();
        // The selected size shows the checked file's byte count with a B suffix.
        assertEquals("已选：" + checked.length() + "B", text(voice, R.id.tv_select_size));

        // A cancel keeps the file.
        voice.findViewById(R.id.tv_delete).performClick();
        // Cancel on the confirm closes it without deleting.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(checked.exists());

        confirmDelete(voice.findViewById(R.id.tv_delete));
        assertFalse(checked.exists());
        assertEquals(1, voice.files.size());
        assertTrue(voice.files.get(0).getFile().exists());
        // The deleted file leaves the list and the selection falls back to 0B; back then finishes
        // the screen.
        assertEquals("已选：0B", text(voice, R.id.tv_select_size));
        voice.findViewById(R.id.iv_back).performClick();
        assertTrue(voice.isFinishing());
    }

    @Test
    public void withNothingFoundTheCleanGoesStraightToTheFinishPageAndTheListsShowEmpty() throws Exception {
        Activity home = home();
        // With no files written, the junk size reads 0B.
        assertEquals("0B", text(home, R.id.tv_junk_size));
        WXListFragment files = list(home, R.id.ll_file, 0);
        assertEquals(View.VISIBLE, files.tvEmpty.getVisibility());
        files.getView().findViewById(R.id.tv_delete).performClick();
        // A delete with nothing checked shows this toast.
        assertEquals("请先选择文件", toast());

        // With nothing to clean, the button goes straight to the finish page, carrying the home's
        // title.
        Intent finish = click(home, R.id.tv_clean);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("微信专清", finish.getStringExtra("title"));
    }

    @Test
    public void withTheChatAppGoneTheCardOnlyToasts() {
        FinishPages.install("com.tencent.mm");
        FinishPages.toolsUsedNow();
        NewCleanFinishPlusActivity page = FinishPages.open("一键清理");
        // The package is removed after the page is built, so the card is still shown. Its click
        // finds the app gone, toasts and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        page.findViewById(R.id.card_1).performClick();
        assertEquals("您还未安装微信！", toast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
