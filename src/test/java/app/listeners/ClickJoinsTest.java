/*
 * Clicks back buttons and dialog buttons on several screens and checks the outcome. The checking
 * page of the software check and both Wi-Fi screens finish their activity. The notification clean
 * changes the status bar color. The red packet dialog reports send or cancel and closes.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.RedpSendDialog;
import app.softcheck.SoftwareCheckActivity;
import callback.RedpSendCallback;
import cn.opip.tool.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The click dispatchers' joins that no screen test covers. */
@RunWith(RobolectricTestRunner.class)
public class ClickJoinsTest {

    @Test
    public void checkingPageBackLeavesTheCheck() {
        SoftwareCheckActivity activity = Robolectric.buildActivity(SoftwareCheckActivity.class).setup().get();
        // Starting the check adds the checking fragment, and idling the main looper lets that
        // fragment transaction commit.
        activity.findViewById(R.id.start_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 expects the checking page to have been added after the activity's first
        // fragment.
        SoftCheckingFragment checking = (SoftCheckingFragment) activity.getSupportFragmentManager().getFragments().get(1);
        checking.requireView().findViewById(R.id.img_back).performClick();
        // Back on the checking page finishes the whole activity, not just the fragment.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wifiBackTitlesLeaveTheScanAndTheResult() {
        // The computation scheduler is replaced by a TestScheduler that is never advanced, so
        // timed Rx work on the scan screen does not run.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        // These properties point the scan's ping and LAN range at the local host only.
        System.setProperty("wifi.ping.host", "127.0.0.1");
        System.setProperty("wifi.lan.range", "127.0.0.1-1");
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("type", 105);
            Activity scan = Robolectric.buildActivity(WiFiSecurityScanActivity.class, intent).setup().get();
            scan.findViewById(R.id.back_title).performClick();
            assertTrue(scan.isFinishing());
        } finally {
            RxJavaPlugins.reset();
            System.clearProperty("wifi.ping.host");
            System.clearProperty("wifi.lan.range");
        }
        Activity result = Robolectric.buildActivity(WiFiSecurityResultActivity.class).setup().get();
        result.findViewById(R.id.back_title).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void notificationCleanTurnsTheStatusBarGreen() {
        NotifyCleanDetailActivity detail = Robolectric.buildActivity(NotifyCleanDetailActivity.class).setup().get();
        detail.getBinding().tvClean.performClick();
        // Three seconds of main looper time let the clean's delayed steps finish before the color
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The expected value is an opaque color with its alpha byte included, matching the int the
        // window returns.
        assertEquals(0xff29cabc, detail.getWindow().getStatusBarColor());
    }

    @Test
    public void redPacketDialogSendsOrCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        RedpSendCallback callback = new RedpSendCallback() {
            @Override
            public void onSend() {
                answers.add("send");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        };
        // A fresh dialog is opened for each button: OK first, then cancel.
        for (int button : new int[]{R.id.btnOk, R.id.btnCancle}) {
            AlertDialog dialog = RedpSendDialog.showRedpSendDialog(activity, "tip", "content", "ok", "no", callback, Color.RED, Color.GRAY);
            dialog.findViewById(button).performClick();
            // Either button dismisses the dialog.
            assertFalse(dialog.isShowing());
        }
        // The callback received exactly one answer per button, in click order.
        assertEquals(List.of("send", "cancel"), answers);
    }
}
