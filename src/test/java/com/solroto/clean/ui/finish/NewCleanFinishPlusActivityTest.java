/*
 * Robolectric tests of the cleaning finish page. Each test opens NewCleanFinishPlusActivity with a
 * title, then checks the header text that title selects and the up to two recommendation cards,
 * which depend on stored tool-use times. Tapping a card starts its tool, finishes the page and
 * stops that card from being offered again. The last test runs the page with no ad filled and
 * waits on the real clock for its delayed close.
 */
package com.solroto.clean.ui.finish;

import static android.os.Looper.getMainLooper;
import static com.solroto.clean.ui.finish.FinishPages.open;
import static com.solroto.clean.ui.finish.FinishPages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.opip.tool.R;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;
import header.HeaderStore;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class NewCleanFinishPlusActivityTest {

    @Before
    public void setUp() {
        // Each test starts with no stored preferences or dismissed cards, so every tool is due
        // unless the test sets otherwise.
        FinishPages.reset();
    }

    @Test
    public void cleanTitleShowsItsHeaderAndTheFirstTwoDueCards() {
        // The stored size is a number:unit string, and the header joins the two parts, so 52:MB
        // shows as 52MB.
        AppUtils.getNamedPrefs(RuntimeEnvironment.getApplication(), "clean_used").edit()
                .putString("save_clean_storage_num", "52:MB").commit();
        NewCleanFinishPlusActivity page = open("一键清理");

        assertEquals("一键清理", text(page, R.id.left_title));
        assertEquals("52MB", text(page, R.id.function_title));
        assertEquals("垃圾已清理", text(page, R.id.function_sub_title));
        // On a fresh phone every tool is due: the clean card, then the virus card.
        View card1 = page.findViewById(R.id.card_1);
        View card2 = page.findViewById(R.id.card_2);
        assertEquals(View.VISIBLE, card1.getVisibility());
        assertEquals("大量缓存垃圾", text(card1, R.id.card_sub_title1));
        assertEquals(View.VISIBLE, card2.getVisibility());
        assertEquals("你的手机存在安全风险", text(card2, R.id.card_sub_title2));
    }

    @Test
    public void aTappedCardStartsItsToolAndIsNotOfferedAgain() {
        NewCleanFinishPlusActivity page = open("手机降温");
        assertEquals("成功降温4°C", text(page, R.id.function_title));

        // Card 1 is the clean card because nothing has been used yet.
        page.findViewById(R.id.card_1).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(NowCleanActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("fromRecommend", false));
        assertTrue(page.isFinishing());

        // A second page reads the same stored state: the clean card, now used, is skipped and the
        // virus card moves up to card_1.
        NewCleanFinishPlusActivity next = open("手机降温");
        assertEquals("你的手机存在安全风险", text(next.findViewById(R.id.card_1), R.id.card_sub_title2));
        assertEquals("不清理将导致手机卡慢", text(next.findViewById(R.id.card_2), R.id.card_sub_title2));
        next.findViewById(R.id.card_1).performClick();
        assertEquals(VirusKillActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNothingDueBothCardsStayHidden() {
        // Every tool timestamp is set to now, so no card is due.
        FinishPages.toolsUsedNow();
        NewCleanFinishPlusActivity page = open("病毒查杀");

        assertEquals("安全，已经解决所有风险", text(page, R.id.function_title));
        assertEquals(View.GONE, page.findViewById(R.id.card_1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.card_2).getVisibility());
    }

    @Test
    public void withNoAdFilledThePageStaysUsableAndClosesThreeSecondsLater() throws InterruptedException {
        NewCleanFinishPlusActivity page = open("一键加速");
        // Runs the posted main-thread work, including the failed ad loads and the location
        // request.
        shadowOf(getMainLooper()).idle();

        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ad_container_1)).getChildCount());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ad_container_2)).getChildCount());
        assertEquals("运行速度已提升20%", text(page, R.id.function_title));
        assertFalse(page.isFinishing());
        // The location request found no city, so no location header is stored.
        assertNull(HeaderStore.location);

        // The interstitial's load error closes the page 3 s later; the coroutine's delay runs on
        // the real clock.
        long start = System.nanoTime();
        // Polls for up to 10 s, idling the main looper every 50 ms so the close posted after the
        // delay gets run.
        while (!page.isFinishing() && System.nanoTime() - start < 10_000_000_000L) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        // More than 2.5 s must pass, showing that the close waited on its delay rather than
        // happening at once.
        assertTrue(System.nanoTime() - start > 2_500_000_000L);
    }
}
