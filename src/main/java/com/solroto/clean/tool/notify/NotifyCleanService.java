package com.solroto.clean.tool.notify;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification listener that notification clean reads and clears the status bar through,
 * once the user has given it notification access.
 */
public class NotifyCleanService extends NotificationListenerService {
    /**
     * This is set only while the system keeps the listener connected. The static methods treat
     * null as not connected.
     */
    private static NotifyCleanService instance;

    public static boolean isEnabled(Context context) {
        // Notification access is granted per package, so this checks whether this app's package is
        // among the enabled listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    @Override
    public void onListenerConnected() {
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }

    /**
     * The other apps' notifications in the status bar; none while the listener is not connected.
     */
    public static List<StatusBarNotification> notifications() {
        List<StatusBarNotification> list = new ArrayList<>();
        if (instance != null) {
            for (StatusBarNotification notification : instance.getActiveNotifications()) {
                // This app's own notifications are skipped, so they never appear in the list or
                // its count.
                if (!notification.getPackageName().equals(instance.getPackageName())) {
                    list.add(notification);
                }
            }
        }
        return list;
    }

    public static void cleanAll() {
        if (instance != null) {
            instance.cancelAllNotifications();
        }
    }
}
