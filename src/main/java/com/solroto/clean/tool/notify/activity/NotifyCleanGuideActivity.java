/*
 * Explains notification clean with three sample notifications and leads the user to grant
 * notification access. onCreate inflates one row per GUIDE_ITEMS entry into llItems. The open
 * button and every row open a dialog whose button leads to the system notification listener
 * settings. onResume checks for access on each return and, once access is granted, opens the
 * detail screen and finishes this one.
 */
package com.solroto.clean.tool.notify.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityNotifactionCleanGuideBinding;
import com.solroto.clean.tool.notify.NotifyCleanService;
import app.listeners.NavigationClickDispatcher;
import app.listeners.ItemClickDispatcher;
import ui.click2.SwitchClickListener;

/**
 * What notification clean does, with sample notifications, and the way to give it notification
 * access; once access is given the clean itself opens.
 */
public class NotifyCleanGuideActivity extends BaseActivity<ActivityNotifactionCleanGuideBinding> {
    /**
     * Each entry becomes one row in llItems, in array order, showing its title and content.
     */
    public static final GuideItem[] GUIDE_ITEMS = {
            new GuideItem("购物", "限时优惠，今日下单立减"),
            new GuideItem("资讯", "为你推荐今日热点"),
            new GuideItem("游戏", "你的体力已恢复满")
    };

    /**
     * Replaced by each click on the open button or a row, so only the latest dialog is referenced.
     */
    public AlertDialog guideDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifaction_clean_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().tvOpen.setOnClickListener(new NavigationClickDispatcher(this, 0));
        for (GuideItem item : GUIDE_ITEMS) {
            // Passing llItems with attachToRoot false gives the row its layout params from the
            // parent; addView then attaches it once.
            View row = LayoutInflater.from(this).inflate(R.layout.item_notify_clean, getBinding().llItems, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(item.title);
            ((TextView) row.findViewById(R.id.tv_content)).setText(item.content);
            // The row's click passes the item itself, which onItemClick receives but does not use.
            row.setOnClickListener(new ItemClickDispatcher(this, item, 0));
            getBinding().llItems.addView(row);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume, so a user who already granted access skips the guide and
        // lands on the detail screen directly.
        if (NotifyCleanService.isEnabled(this)) {
            startActivity(new Intent(this, NotifyCleanDetailActivity.class));
            // The guide finishes so that going back from the detail screen does not return to it.
            finish();
        }
    }

    /**
     * The open button: a dialog that leads to the notification access settings.
     */
    public static void onActionClick(NotifyCleanGuideActivity activity, View view) {
        // No parent is given because the dialog supplies the container when setView is applied.
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_notify_clean_guide, null);
        activity.guideDialog = new AlertDialog.Builder(activity).setView(content).create();
        // The listener is built with the dialog, which is why the dialog is created before its
        // button is wired.
        content.findViewById(R.id.tv_go_open).setOnClickListener(new SwitchClickListener(activity.guideDialog, 1));
        activity.guideDialog.show();
    }

    /**
     * A sample notification: the same as the open button.
     */
    public static void onItemClick(NotifyCleanGuideActivity activity, GuideItem item, View view) {
        onActionClick(activity, view);
    }

    public static void onGuideDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        // The dialog is dismissed first and the settings screen is started through the dialog's
        // context, so the guide stays below it and its onResume checks for access on return.
        dialog.getContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * A sample notification of the guide.
     */
    public static class GuideItem {
        /**
         * Shown in the row's tv_name.
         */
        public final String title;
        /**
         * Shown in the row's tv_content.
         */
        public final String content;

        public GuideItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
