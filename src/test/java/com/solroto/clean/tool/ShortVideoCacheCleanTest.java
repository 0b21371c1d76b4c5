/*
 * Tests the short-video cache clean screens, TikTokCleanActivity and GifShowActivity, against a
 * cache folder laid out under external storage. Each screen measures the folder, splits the total
 * into two selectable shares and deletes the selected share. It then passes the bytes removed to
 * WechatCleanResultActivity and records a clean time in preferences; with no cache, its button
 * leads to NewCleanFinishPlusActivity instead. TikTokCleanActivity is also reached from a card on
 * the finish page. FinishPages.reset runs before each test, and measureAndDelete holds the checks
 * both screens share.
 */
package com.solroto.clean.tool;

import static android.os.Looper.getMainLooper;
import static com.solroto.clean.ui.finish.FinishPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;

import cn.opip.tool.R;
import file.FileUtil;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.FinishPages;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import prefs.PrefsReader;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoCacheCleanTest {
    /**
     * These are the package names whose Android/data cache folders the screens read.
     */
    private static final String TIK_TOK = "com.ss.android.ugc.aweme";
    private static final String GIF_SHOW = "com.smile.gifmaker";
    /**
     * 3 × 1024 × 1024 = 3,145,728 bytes, which the screens show as 3.0 MB.
     */
    private static final long THREE_MB = 3 * 1024 * 1024;

    @Before
    public void setUp() {
        FinishPages.reset();
    }

    /** The app's cache folder with a file of two thirds of bytes and one of a third, one level down. */
    private static File layOutCache(String packageName, long bytes) throws IOException {
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
        new File(cache, "v").mkdirs();
        try (RandomAccessFile twoThirds = new RandomAccessFile(new File(cache, "a.tmp"), "rw");
             RandomAccessFile oneThird = new RandomAccessFile(new File(cache, "v/b.mp4"), "rw")) {
            // Integer arithmetic gives the files 2,097,152 and 1,048,576 bytes for 3,145,728. The
            // second length is taken as the remainder, so the two always add up to bytes.
            twoThirds.setLength(bytes * 2 / 3);
            oneThird.setLength(bytes - bytes * 2 / 3);
        }
        return cache;
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // The measure runs 800 ms after the first layout; its count-up takes 500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling lets the click's posted work run, and the result is null when the click started
        // nothing.
        shadowOf(getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Measures and deletes the cache as the screen shows it, with the second share left out. */
    private static void measureAndDelete(Activity screen, File cache, String packageName, String title, String timeKey) {
        // The shares 2.1 and 0.9 are seven and three tenths of the measured 3.0 MB, not the sizes
        // of the two files.
        assertEquals("3.0", text(screen, R.id.tv_gabsize));
        assertEquals("MB", text(screen, R.id.tv_gb));
        assertEquals("已选：2.1MB", text(screen, R.id.tv_garbage_size));
        assertEquals("已选：0.9MB", text(screen, R.id.tv_videos_size));
        assertEquals("已经选择：3.0MB", text(screen, R.id.tv_select_size));
        assertEquals("清理 3.0MB", text(screen, R.id.tv_delete));

        // Tapping the second share's selector takes it out of the selection.
        click(screen, R.id.tv_select2);
        assertEquals("已经选择：2.1MB", text(screen, R.id.tv_select_size));

        Intent result = click(screen, R.id.tv_delete);
        // The first share alone deletes files within its 2.1 MB, and the result is given what went.
        long left = FileUtil.getDirSize(cache.getPath());
        // Some bytes must go, but more than 30% of the 3,145,728 bytes (943,718) must remain,
        // since only the first share was cleaned.
        assertTrue(left > THREE_MB * 0.3f && left < THREE_MB);
        assertEquals(WechatCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The data extra is the bytes actually removed: the laid-out total minus what is left.
        assertEquals(THREE_MB - left, result.getLongExtra("data", 0));
        assertEquals(title, result.getStringExtra("title"));
        assertTrue(PrefsReader.getLong("key_caches_files", timeKey, 0) > 0);
        assertTrue(screen.isFinishing());

        // Building the result screen from the intent checks that it shows the title it was handed.
        Activity shown = Robolectric.buildActivity(WechatCleanResultActivity.class, result).setup().get();
        assertEquals(title, text(shown, R.id.tv_title));
    }

    @Test
    public void tikTokCardOpensTheCleanThatMeasuresAndDeletesTheCache() throws IOException {
        // The finish page is opened only after both packages are installed and toolsUsedNow is
        // called; its first card then opens TikTokCleanActivity.
        FinishPages.install(TIK_TOK);
        FinishPages.install(GIF_SHOW);
        FinishPages.toolsUsedNow();
        File cache = layOutCache(TIK_TOK, THREE_MB);

        NewCleanFinishPlusActivity page = FinishPages.open("一键清理");
        assertEquals("发现大量缓存", text(page.findViewById(R.id.card_2), R.id.card_sub_title2));
        Intent tikTok = click(page, R.id.card_1);
        assertEquals(TikTokCleanActivity.class.getName(), tikTok.getComponent().getClassName());

        measureAndDelete(start(TikTokCleanActivity.class, tikTok), cache, TIK_TOK, "抖音专清", "tik_tok_clean_time");
    }

    @Test
    public void gifShowCleanMeasuresAndDeletesTheCache() throws IOException {
        File cache = layOutCache(GIF_SHOW, THREE_MB);
        Activity screen = start(GifShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), GifShowActivity.class));

        measureAndDelete(screen, cache, GIF_SHOW, "快手专清", "gif_show_clean_time");
    }

    @Test
    public void withNoCacheTheCleanOpensTheFinishPageWithItsOwnTitle() {
        // No cache is laid out here, so the measure finds nothing and the delete button reads as a
        // done button.
        Activity screen = start(GifShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), GifShowActivity.class));
        assertEquals("完成", text(screen, R.id.tv_delete));

        // Even with nothing to delete, the click records the clean time and passes the screen's
        // own title to the finish page.
        Intent finish = click(screen, R.id.tv_delete);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("快手专清", finish.getStringExtra("title"));
        assertTrue(PrefsReader.getLong("key_caches_files", "gif_show_clean_time", 0) > 0);
    }
}
