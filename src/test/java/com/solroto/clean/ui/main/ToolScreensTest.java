package com.solroto.clean.ui.main;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.main.SystemToolsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.solroto.clean.tool.notify.NotifyCleanService;
import com.solroto.clean.ui.clean.CleanTestFiles;
import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.accwidget.AccDesktopAnimationActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowSettings;

import cn.opip.tool.R;
import notifyclean.NotifyCleanActivity;
import util.AppUtils;

/**
 * The tool screens that guide, list or pop up: notification clean, the permission centre with its
 * floating guide, the widget accelerate, ...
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

    @Test
    public void permissionCentreOpensTheSettingsUnderTheFloatingGuide() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.line_xfc.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        activity.line_dingwei.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        Intent guide = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingImageDisplayService.class.getName(), guide.getComponent().getClassName());

        FloatingImageDisplayService service = Robolectric.buildService(FloatingImageDisplayService.class, guide).create().get();
        View root = service.rootView;
        root.findViewById(R.id.iv_next).performClick();
        root.findViewById(R.id.iv_next).performClick();
        assertEquals(1, service.currentIndex);
        assertEquals(R.drawable.permission_guide_2, shadowOf(((ImageView) service.displayImageView).getDrawable()).getCreatedFromResId());
        root.findViewById(R.id.iv_pre).performClick();
        assertEquals(0, service.currentIndex);
        root.findViewById(R.id.iv_back).performClick();
        assertEquals(View.INVISIBLE, service.displayImageView.getVisibility());
        assertEquals(View.VISIBLE, service.expandButton.getVisibility());
        service.expandButton.performClick();
        assertEquals(View.VISIBLE, service.displayImageView.getVisibility());
        service.iv_delete.performClick();
        assertEquals(View.GONE, root.getVisibility());
        assertEquals(FloatingImageDisplayService.class.getName(),
                shadowOf((Application) context()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void widgetAccelerateStopsTheAppsWhenDueOnly() throws Exception {
        SpeedUpTest.running("com.example.widget");
        AppUtils.getNamedPrefs(context(), "key_caches_files").edit().putLong("is_widget_acc_clean_time", 0L).commit();
        for (String result : new String[]{"已加速，停止了1个应用", "手机已是最佳状态"}) {
            AccDesktopAnimationActivity animation = Robolectric.buildActivity(AccDesktopAnimationActivity.class).setup().get();
            AccDesktopCleanFinishActivity finish = Robolectric.buildActivity(AccDesktopCleanFinishActivity.class,
                    opened(animation, AccDesktopCleanFinishActivity.class)).setup().get();
            CleanTestFiles.waitFor(() -> finish.tvResult.getText().length() > 0);
            assertEquals(result, finish.tvResult.getText().toString());
            assertTrue(animation.isFinishing());
        }
        assertEquals("com.example.widget", SystemToolsTest.killed());
    }
}
