/*
 * Robolectric tests for four security checks and the security finish page they open. Time is
 * driven only by hand. setUp pauses the Choreographer and makes Lottie tasks run inline, and
 * advance moves the RxClock and the main looper together in 50 ms steps, so Rx timers and view
 * animations see the same time. Checks are read through rowStates, rowName and text, and
 * assertFinishPage takes the next started intent and checks its type and isFinish extras. setUp
 * zeroes the five stored check times, and tearDown resets the clock and puts back the Lottie
 * executor.
 */
package com.solroto.clean.ui.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.solroto.clean.ui.RxClock;
import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.clean.CleanTestFiles;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Executor;

import app.bridge.AppContextHolder;
import cn.opip.tool.R;
import util.AppUtils;

/**
 * The security checks from their screens: pay environment, account detection, virus library update
 * and camera scan run their rows or progress on a test clock and end on the security finish page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SecurityChecksTest {
    /**
     * These are the five stored last-run times. setUp sets each to zero, and the finish-page tests
     * overwrite some of them with the current time.
     */
    private static final String[] TIMES = {"save_pay_detection_time", "save_account_detection_time",
            "save_camera_scan_detection_time", "save_wifi_detection_time", "kill_virus_overall_time"};
    /**
     * LottieTask.EXECUTOR is static, so the original is kept here for tearDown to restore;
     * otherwise the inline executor would outlive this test.
     */
    private final Executor lottieExecutor = LottieTask.EXECUTOR;
    private RxClock clock;

    @Before
    public void setUp() {
        clock = new RxClock();
        // Frames (Lottie, progress spinners, row animations) come with the clock, not ahead of it.
        ShadowChoreographer.setPaused(true);
        // Runnable::run executes each task on the calling thread, so Lottie compositions load
        // synchronously instead of on a background pool.
        LottieTask.EXECUTOR = Runnable::run;
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : TIMES) {
            editor.putLong(key, 0L);
        }
        // apply updates the in-memory values at once, so later getLong reads in the same test see
        // the zeros.
        editor.apply();
    }

    @After
    public void tearDown() {
        RxClock.reset();
        LottieTask.EXECUTOR = lottieExecutor;
    }

    @Test
    public void payCheckWithoutPaymentAppsSettlesEveryRowAndOpensTheFinishPage() {
        Activity pay = Robolectric.buildActivity(PayEnvironmentActivity.class).setup().get();
        assertEquals("正在检测支付账号", text(pay, R.id.pay_animation_label));
        advance(2000);
        // Ticks at 0, 800 and 1600 ms: two rows settled, the third in its check.
        assertEquals("SAFE SAFE SCAN WAIT WAIT", rowStates(pay));
        advance(4000);
        // After 6000 ms in total, all five rows have settled.
        assertEquals("SAFE SAFE SAFE SAFE SAFE", rowStates(pay));
        // The pay check opens the finish page with type 102.
        assertFinishPage(pay, 102);
        assertTrue(prefs().getLong("save_pay_detection_time", 0L) > 0L);
    }

    @Test
    public void payCheckPlaysOneSegmentPerInstalledPaymentApp() {
        CleanTestFiles.install("com.tencent.mm");
        CleanTestFiles.install("com.xunmeng.pinduoduo");
        Activity pay = Robolectric.buildActivity(PayEnvironmentActivity.class).setup().get();
        LottieAnimationView animation = pay.findViewById(R.id.pay_animation);
        assertEquals("正在检测微信支付账号", text(pay, R.id.pay_animation_label));
        assertEquals(1f, animation.getMinFrame(), 0f);
        // When WeChat's segment (25 frames at 30 fps) ends, the last app's segment follows and repeats.
        advance(1000);
        // Twenty-five frames at 30 fps last about 833 ms, so by 1000 ms the second segment is
        // playing, starting at frame 76.
        assertEquals(76f, animation.getMinFrame(), 0f);
        assertEquals("正在检测拼多多支付账号", text(pay, R.id.pay_animation_label));
        assertEquals(4, animation.getRepeatCount());
    }

    @Test
    public void payCheckCountsAlipayWhenItsLinkResolves() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLink";
        // Only the link intent is made to resolve, with no package installed, so the app is
        // counted by its link alone.
        shadowOf(CleanTestFiles.context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        Activity pay = Robolectric.buildActivity(PayEnvironmentActivity.class).setup().get();
        assertEquals("正在检测支付宝支付账号", text(pay, R.id.pay_animation_label));
        // 26 is one 25-frame segment past frame 1.
        assertEquals(26f, ((LottieAnimationView) pay.findViewById(R.id.pay_animation)).getMinFrame(), 0f);
    }

    @Test
    public void backDuringThePayOrAccountCheckLeavesWithoutTheFinishPage() {
        ActivityController<PayEnvironmentActivity> pay = Robolectric.buildActivity(PayEnvironmentActivity.class).setup();
        ActivityController<AccountDetectionActivity> account = Robolectric.buildActivity(AccountDetectionActivity.class).setup();
        advance(1000);
        pay.get().findViewById(R.id.back_title).performClick();
        account.get().findViewById(R.id.back_title).performClick();
        assertTrue(pay.get().isFinishing() && account.get().isFinishing());
        // Both pages are destroyed while their timers are still pending, so those timers fire
        // against finished pages.
        pay.pause().stop().destroy();
        account.pause().stop().destroy();
        // The rows and the passes still due find the pages gone.
        advance(12000);
        assertNull(shadowOf(pay.get()).getNextStartedActivity());
        assertNull(shadowOf(account.get()).getNextStartedActivity());
        assertEquals(0L, prefs().getLong("save_pay_detection_time", 0L));
        assertEquals(0L, prefs().getLong("save_account_detection_time", 0L));
    }

    @Test
    public void accountCheckRunsBothPassesAndOpensTheFinishPage() {
        Activity account = Robolectric.buildActivity(AccountDetectionActivity.class).setup().get();
        // After 3.5 seconds, the four rows of the first pass have settled.
        advance(3500);
        assertEquals("SAFE SAFE SAFE SAFE", rowStates(account));
        assertEquals("支付环境", rowName(account, 0));
        // The second pass starts 1.6 s after the first pass's last tick (2.4 s).
        advance(1000);
        // The second pass starts at 2.4 plus 1.6, that is 4.0 seconds, so at 4.5 seconds its first
        // row is showing.
        assertEquals("绑定银行卡", rowName(account, 0));
        // That brings the total to 9.5 seconds, past the end of both passes.
        advance(5000);
        assertEquals("SAFE SAFE SAFE SAFE", rowStates(account));
        assertFinishPage(account, 101);
        assertTrue(prefs().getLong("save_account_detection_time", 0L) > 0L);
    }

    @Test
    public void virusLibraryUpdateKeepsBackAndEndsAtAHundredPercent() {
        Activity update = Robolectric.buildActivity(VirusLibraryUpdateActivity.class).setup().get();
        advance(1000);
        // Back is consumed with true and the page stays open.
        assertTrue(update.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(update.isFinishing());
        // 1.0 plus 4.8 seconds, that is 5.8 in total, is enough to reach 100%.
        advance(4800);
        assertEquals("100%", text(update, R.id.virus_library_update_label));
        assertFinishPage(update, 106);
    }

    @Test
    public void virusLibraryUpdateRecreatedRunsOneUpdate() {
        Bundle state = new Bundle();
        // The saved state holds the first activity's fragment; recreating from it must not add a
        // second one.
        Robolectric.buildActivity(VirusLibraryUpdateActivity.class).setup().saveInstanceState(state);
        VirusLibraryUpdateActivity update = Robolectric.buildActivity(VirusLibraryUpdateActivity.class).setup(state).get();
        assertEquals(1, update.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void cameraScanStartsOnItsButtonAndOpensTheFinishPage() {
        Activity scan = Robolectric.buildActivity(CameraScanActivity.class).setup().get();
        advance(1000);
        // After 1 second without a tap, no scan has run and no page has been started.
        assertNull(shadowOf(scan).getNextStartedActivity());
        scan.findViewById(R.id.camera_scan_button).performClick();
        assertEquals(View.GONE, scan.findViewById(R.id.camera_scan_button).getVisibility());
        // 5.3 seconds after the tap the scan reaches 100%.
        advance(5300);
        assertEquals("100%", text(scan, R.id.camera_scan_label));
        assertFinishPage(scan, 108);
        assertTrue(prefs().getLong("save_camera_scan_detection_time", 0L) > 0L);
    }

    @Test
    public void finishPageRecommendsTheDueChecksAndStartsTheOneTapped() {
        long now = System.currentTimeMillis();
        // Pay and account are left at zero. Pay is the page's own check, so account is the only
        // one recommended, and 12345 feeds the overall page's scanned-file count.
        prefs().edit().putLong("kill_virus_overall_time", now).putLong("save_wifi_detection_time", now)
                .putLong("save_camera_scan_detection_time", now).putInt("all_virus_kill_num", 12345).apply();
        Activity page = finishPage(102, true);
        assertEquals("支付环境检测", text(page, R.id.left_title));
        assertEquals("检测完成", text(page, R.id.function_sub_title));
        // Only the account check is due besides the page's own pay check.
        assertEquals(View.VISIBLE, page.findViewById(R.id.card_1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.card_2).getVisibility());
        assertTrue(texts(page.findViewById(R.id.card_1)).contains("账号检测"));
        page.findViewById(R.id.card_1).performClick();
        // Tapping the card opens account detection and finishes the finish page.
        assertEquals(new ComponentName(page, AccountDetectionActivity.class), shadowOf(page).getNextStartedActivity().getComponent());
        assertTrue(page.isFinishing());

        // isFinish set to false selects the already-checked texts shown for type 107.
        Activity overall = finishPage(107, false);
        assertEquals("已扫描12345个文件，未发现风险", text(overall, R.id.function_title));
        assertEquals("刚刚已检测过，无需重复检测", text(overall, R.id.function_sub_title));
        overall.findViewById(R.id.iv_back).performClick();
        assertTrue(overall.isFinishing());
    }

    @Test
    public void aDueWifiCheckIsNotRecommendedForItsIdHasNoAction() {
        long now = System.currentTimeMillis();
        // Only wifi is left at zero, yet card_1 stays hidden.
        prefs().edit().putLong("kill_virus_overall_time", now).putLong("save_account_detection_time", now)
                .putLong("save_pay_detection_time", now).putLong("save_camera_scan_detection_time", now)
                .putLong("save_wifi_detection_time", 0L).apply();
        Activity page = finishPage(108, true);
        assertEquals(View.GONE, page.findViewById(R.id.card_1).getVisibility());
    }

    /** The Rx timers and the main looper's delayed posts, 50 ms a step. */
    private void advance(long millis) {
        // 1000 ms makes 20 steps. The clock moves first in each step, so posts made by the Rx
        // timers are run by the looper within the same step.
        for (long t = 0; t < millis; t += 50) {
            clock.advance(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static Activity finishPage(int type, boolean isFinish) {
        Intent intent = new Intent(CleanTestFiles.context(), NewCleanSecurityFinishPlusActivity.class)
                .putExtra("type", type).putExtra("isFinish", isFinish);
        return Robolectric.buildActivity(NewCleanSecurityFinishPlusActivity.class, intent).setup().get();
    }

    private static void assertFinishPage(Activity check, int type) {
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", 0));
        assertTrue(next.getBooleanExtra("isFinish", false));
        assertTrue(check.isFinishing());
    }

    /**
     * Each row is SAFE if pay_safe is visible, else SCAN if pay_loading is visible, else WAIT,
     * joined by single spaces.
     */
    private static String rowStates(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out; the
            // class's 1600dp-tall qualifier keeps every row on screen.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            states.append(i == 0 ? "" : " ").append(row.findViewById(R.id.pay_safe).getVisibility() == View.VISIBLE ? "SAFE"
                    : row.findViewById(R.id.pay_loading).getVisibility() == View.VISIBLE ? "SCAN" : "WAIT");
        }
        return states.toString();
    }

    private static String rowName(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.pay_name)).getText().toString();
    }

    /**
     * A TextView, including any subclass, gives its own text. A ViewGroup joins its children's
     * texts, each followed by '|'. Any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files");
    }
}
