/*
 * Robolectric tests for the tool screens that guide, list or pop up. Screens are chained the way
 * the app chains them: each activity is built with the intent its predecessor started, taken
 * through SystemToolsTest.opened, so extras carry over. Running apps are faked with
 * SpeedUpTest.running, and killed confirms which package was stopped. The services under test are
 * created directly, and their views and state are read through public fields. The tool table and
 * the widget accelerate read last-run times from key_caches_files, so tests seed those times to
 * decide which tools are due.
 */
package com.solroto.clean.ui.main;

import static com.solroto.clean.ui.clean.CleanTestFiles.context;
import static com.solroto.clean.ui.main.SystemToolsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solroto.clean.tool.notify.NotifyCleanService;
import com.solroto.clean.ui.clean.CleanTestFiles;
import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.accwidget.AccDesktopAnimationActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.localpush.PopPushActivity;
import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import app.bridedex.AppPrefs;
import cn.opip.tool.R;
import notifyclean.NotifyCleanActivity;
import util.AppUtils;

/**
 * The tool screens that guide, list or pop up: notification clean, the permission centre with its
 * floating guide, the widget accelerate, the game list, the tool table and the local push.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void notificationCleanGuidesToAccessThenClearsTheStatusBar() throws Exception {
        // start launches from the given context, which is why the screen is then taken from the
        // application with opened(null, ...).
        NotifyCleanActivity.start(context());
        NotifyCleanActivity start = Robolectric.buildActivity(NotifyCleanActivity.class, opened(null, NotifyCleanActivity.class)).setup().get();
        ActivityController<NotifyCleanGuideActivity> guide = Robolectric.buildActivity(NotifyCleanGuideActivity.class,
                opened(start, NotifyCleanGuideActivity.class)).setup();
        guide.get().getBinding().tvOpen.performClick();
        // tvOpen shows a dialog, and its tv_go_open button sends the user to the notification
        // listener settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_open).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(guide.get()).getNextStartedActivity().getAction());

        // Access given: the listener connects with a shop's notification in the status bar.
        Settings.Secure.putString(context().getContentResolver(), "enabled_notification_listeners",
                context().getPackageName() + "/" + NotifyCleanService.class.getName());
        // Only create is run on the service; onListenerConnected is called by hand below.
        NotifyCleanService service = Robolectric.buildService(NotifyCleanService.class).create().get();
        service.onListenerConnected();
        Notification notification = new Notification.Builder(context(), "shop").setContentTitle("限时优惠").build();
        // The notification is added through the shadow as active and from another package, so the
        // service lists it as it would a real one.
        Shadow.<ShadowNotificationListenerService>extract(service).addActiveNotification("com.example.shop", 1, notification);
        // Resuming after access is granted leads the guide to open the detail screen, which is
        // taken from the guide below.
        guide.pause().resume();

        NotifyCleanDetailActivity detail = Robolectric.buildActivity(NotifyCleanDetailActivity.class,
                opened(guide.get(), NotifyCleanDetailActivity.class)).setup().get();
        assertEquals("1条通知", detail.getBinding().tvCount.getText().toString());
        detail.getBinding().tvClean.performClick();
        // Cleaning removes the notification through the service, leaving none active.
        assertEquals(0, service.getActiveNotifications().length);
        assertEquals("通知栏清理", opened(detail, NewCleanFinishPlusActivity.class).getStringExtra("title"));
        assertTrue(!AppPrefs.isNotificationDue());
        service.onListenerDisconnected();
    }

    @Test
    public void permissionCentreOpensTheSettingsUnderTheFloatingGuide() throws Exception {
        // Overlay drawing is reported as allowed for the whole test, including the floating guide
        // service built below.
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.line_xfc.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // The location row opens location settings and also starts the floating guide service;
        // both launches are checked.
        activity.line_dingwei.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        Intent guide = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingImageDisplayService.class.getName(), guide.getComponent().getClassName());

        // The service is built with the intent that was actually started, so its extras reach it.
        FloatingImageDisplayService service = Robolectric.buildService(FloatingImageDisplayService.class, guide).create().get();
        View root = service.rootView;
        // After two taps on next the index is 1, so the second tap does not move it further; one
        // tap on previous brings it back to 0.
        root.findViewById(R.id.iv_next).performClick();
        root.findViewById(R.id.iv_next).performClick();
        assertEquals(1, service.currentIndex);
        root.findViewById(R.id.iv_pre).performClick();
        assertEquals(0, service.currentIndex);
        // Back hides the image with INVISIBLE, which keeps its space, and shows the expand button
        // so the image can come back.
        root.findViewById(R.id.iv_back).performClick();
        assertEquals(View.INVISIBLE, service.displayImageView.getVisibility());
        assertEquals(View.VISIBLE, service.expandButton.getVisibility());
        service.expandButton.performClick();
        assertEquals(View.VISIBLE, service.displayImageView.getVisibility());
        // Delete hides the whole root with GONE and stops the service, which the application
        // shadow records as a stopped service.
        service.iv_delete.performClick();
        assertEquals(View.GONE, root.getVisibility());
        assertEquals(FloatingImageDisplayService.class.getName(),
                shadowOf((Application) context()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void floatingGuideLeavesTheWindowWhenStopped() {
        // The three static arrays line up by index: one image resource with its width of 250 and
        // height of 150. They are set before create so the service builds its view from them.
        FloatingImageDisplayService.imageResIds = new int[]{R.drawable.permission_guide_1};
        FloatingImageDisplayService.imageWidths = new int[]{250};
        FloatingImageDisplayService.imageHeights = new int[]{150};
        ServiceController<FloatingImageDisplayService> guide = Robolectric.buildService(FloatingImageDisplayService.class).create();
        View root = guide.get().rootView;
        // The shadow window manager lists the views added to it; destroy must take the root back
        // out.
        ShadowWindowManagerImpl windows = Shadow.extract(guide.get().windowManager);
        assertTrue(windows.getViews().contains(root));
        guide.destroy();
        assertFalse(windows.getViews().contains(root));
    }

    @Test
    public void widgetAccelerateStopsTheAppsWhenDueOnly() throws Exception {
        SpeedUpTest.running("com.example.widget");
        // A zero last run makes the first pass due.
        AppUtils.getNamedPrefs(context(), "key_caches_files").edit().putLong("is_widget_acc_clean_time", 0L).commit();
        // The first pass stops the one running app. The second, straight after, finds the
        // accelerate not due and shows the best-state text instead.
        for (String result : new String[]{"已加速，停止了1个应用", "手机已是最佳状态"}) {
            AccDesktopAnimationActivity animation = Robolectric.buildActivity(AccDesktopAnimationActivity.class).setup().get();
            AccDesktopCleanFinishActivity finish = Robolectric.buildActivity(AccDesktopCleanFinishActivity.class,
                    opened(animation, AccDesktopCleanFinishActivity.class)).setup().get();
            // The result text is set asynchronously, so the test waits until it is non-empty.
            CleanTestFiles.waitFor(() -> finish.tvResult.getText().length() > 0);
            assertEquals(result, finish.tvResult.getText().toString());
        }
        assertEquals("com.example.widget", SystemToolsTest.killed());
    }

    @Test
    public void gameSpeedUpStopsTheOtherAppsForTheCheckedGame() throws Exception {
        // Only this package carries CATEGORY_GAME. The chat app installed by running has none, so
        // it is not listed as a game.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.race";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        shadowOf(context().getPackageManager()).installPackage(game);
        SpeedUpTest.running("com.example.chat");

        GameListActivity activity = Robolectric.buildActivity(GameListActivity.class).setup().get();
        View row = SpeedUpTest.rows(activity.recyclerView).get(0);
        assertEquals("com.example.race", SpeedUpTest.name(row));
        // The speed button stays disabled until a game is checked.
        assertTrue(!activity.tvSpeed.isEnabled());
        row.findViewById(R.id.cb_check).performClick();
        assertEquals(1, activity.checkedGames.size());
        activity.tvSpeed.performClick();
        // Speeding up the checked game stops the other running app.
        assertEquals("com.example.chat", SystemToolsTest.killed());
        assertTrue(AppPrefs.isGameQuickenStarted());
    }

    /**
     * Title and content are joined without a separator, so "超强省电" and "建议使用" become "超强省电建议使用".
     */
    static String tile(View tile) {
        return SpeedUpTest.text(tile, R.id.tv_title) + SpeedUpTest.text(tile, R.id.tv_content);
    }

    @Test
    public void toolTableListsTheDueToolsFirstAndOpensThem() throws Exception {
        // Only power_time is zero while the other four times are now, so super power is the one
        // due tool and is listed first.
        long now = System.currentTimeMillis();
        AppUtils.getNamedPrefs(context(), "key_caches_files").edit().putLong("clean_time", now).putLong("power_time", 0L)
                .putLong("cooling_time", now).putLong("notification_time", now).putLong("speed_network_time", now).commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToolFragment fragment = new ToolFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The tiles are filled asynchronously; the wait holds until all five are present.
        CleanTestFiles.waitFor(() -> fragment.toolTable.getChildCount() == 5);
        assertEquals("超强省电建议使用", tile(fragment.toolTable.getChildAt(0)));
        View accelerate = fragment.toolTable.getChildAt(1);
        assertEquals("一键加速已优化", tile(accelerate));
        accelerate.performClick();
        assertEquals("一键加速", opened(host, PhoneCleanActivity.class).getStringExtra("title_name"));

        PopPushActivity push = Robolectric.buildActivity(PopPushActivity.class,
                new Intent(context(), PopPushActivity.class).putExtra("type", 6)).setup().get();
        assertEquals("手机降温", SpeedUpTest.text(push.getWindow().getDecorView(), R.id.tv_title));
        // The close icon starts hidden and appears after 3 seconds of main looper time.
        assertEquals(View.INVISIBLE, push.ivClose.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, push.ivClose.getVisibility());
        // tv_go opens the cooling screen and finishes the push page.
        push.findViewById(R.id.tv_go).performClick();
        opened(push, PhoneCoolingActivity.class);
        assertTrue(push.isFinishing());
    }
}
