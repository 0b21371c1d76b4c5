/*
 * Checks the main screen's bottom tab bar, the switchHomeTab call that reaches the activity
 * through the TaskRegistry handler, and the exit dialog that back opens. setUp builds a fresh
 * resumed activity for each test and tearDown destroys it, so tab and page state start over each
 * time. Idling the main looper after each click or message makes the posted work run before the
 * asserts.
 */
package com.solroto.app.ui.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Message;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ExitAdDialog;
import channel.CallResult;
import channel.MethodCall;
import channel.MethodEnvelope;
import channel.TaskRegistry;
import kotlin.Unit;
import tabview.BottomTabItemView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private ViewGroup bar() {
        // The tab item views sit in the first child of navTab, and the lookup is repeated on each
        // call.
        return (ViewGroup) activity.getBinding().navTab.getChildAt(0);
    }

    @Test
    public void barShowsThreeTabsAndAClickSwitchesThePage() {
        assertEquals(3, bar().getChildCount());
        assertEquals("手机清理", ((BottomTabItemView) bar().getChildAt(0)).titleView.getText().toString());
        assertEquals("我的", ((BottomTabItemView) bar().getChildAt(2)).titleView.getText().toString());

        bar().getChildAt(2).performClick();
        // The page change is posted, so the looper is idled before the current item is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());

        // Clearing the log first means only the click on the first tab can supply the
        // home_tab_click entry.
        ShadowLog.clear();
        bar().getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("home_tab_click")));
    }

    @Test
    public void switchHomeTabSelectsTheTabByIdAndReplies() {
        List<CallResult> replies = new ArrayList<>();
        // Id 6 maps to page 1, and the first reply carries Boolean.TRUE.
        send(new MethodCall("switchHomeTab", 6), replies);
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        // An id with no tab keeps the page, but still replies Success.
        send(new MethodCall("switchHomeTab", 4), replies);
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(2, replies.size());
        assertEquals(Boolean.TRUE, ((CallResult.Success) replies.get(0)).result);
        assertTrue(replies.get(1) instanceof CallResult.Success);
    }

    private static void send(MethodCall call, List<CallResult> replies) {
        Message message = new Message();
        // The envelope's callback is a Kotlin function, so it returns Unit.INSTANCE after
        // recording the reply.
        message.obj = new MethodEnvelope(call, result -> {
            replies.add(result);
            return Unit.INSTANCE;
        });
        TaskRegistry.handler.sendMessage(message);
        // Idling runs the handler on the main looper, so the reply is in the list before send
        // returns.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backOpensTheExitDialog() {
        activity.onBackPressed();
        ExitAdDialog dialog = (ExitAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Continue browsing only dismisses the dialog. Confirm exit, after a second back,
        // dismisses it and finishes the activity.
        dialog.getBinding().uikitTvAdContinueBrowsing.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (ExitAdDialog) ShadowDialog.getLatestDialog();
        dialog.getBinding().uikitTvAdConfirmExit.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
