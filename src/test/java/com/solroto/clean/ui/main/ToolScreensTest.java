package com.solroto.clean.ui.main;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.main.SystemToolsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.provider.Settings;

import com.solroto.clean.tool.notify.NotifyCleanService;
import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;

import cn.opip.tool.R;
import notifyclean.NotifyCleanActivity;
import util.AppUtils;

/**
 * The tool screens that guide, list or pop up: notification clean, ...
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void notificationCleanGuidesToAccessThenClearsTheStatusBar() throws Exception {
        NotifyCleanActivity.start(context());
        NotifyCleanActivity start = Robolectric.buildActivity(NotifyCleanActivity.class, opened(null, NotifyCleanActivity.class)).setup().get();
        ActivityController<NotifyCleanGuideActivity> guide = Robolectric.buildActivity(NotifyCleanGuideActivity.class,
                opened(start, NotifyCleanGuideActivity.class)).setup();
        guide.get().getBinding().tvOpen.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_open).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(guide.get()).getNextStartedActivity().getAction());

        // Access given: the listener connects with a shop's notification in the status bar.
        Settings.Secure.putString(context().getContentResolver(), "enabled_notification_listeners",
                context().getPackageName() + "/" + NotifyCleanService.class.getName());
        NotifyCleanService service = Robolectric.buildService(NotifyCleanService.class).create().get();
        service.onListenerConnected();
        Notification notification = new Notification.Builder(context(), "shop").setContentTitle("限时优惠").build();
        Shadow.<ShadowNotificationListenerService>extract(service).addActiveNotification("com.example.shop", 1, notification);
        guide.pause().resume();

        NotifyCleanDetailActivity detail = Robolectric.buildActivity(NotifyCleanDetailActivity.class,
                opened(guide.get(), NotifyCleanDetailActivity.class)).setup().get();
        assertEquals("1条通知", detail.getBinding().tvCount.getText().toString());
        detail.getBinding().tvClean.performClick();
        assertEquals(0, service.getActiveNotifications().length);
        assertEquals("通知栏清理", opened(detail, NewCleanFinishPlusActivity.class).getStringExtra("title"));
        assertTrue(System.currentTimeMillis() - AppUtils.getNamedPrefs(context(), "key_caches_files").getLong("notification_time", 0L) < 60000);
        service.onListenerDisconnected();
    }
}
