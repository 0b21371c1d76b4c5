/*
 * Shows the other apps' notifications that were in the status bar when the screen opened, with
 * their count, and cleans them with an animation. onCreate takes a snapshot from
 * NotifyCleanService and fills the count and the list. onActionClick cancels every notification,
 * saves the clean time and starts the animation with the snapshot's size; the animation listener
 * hides the clean button. showCleanFinishView opens the finish page with the tool's title and
 * closes this screen.
 */
package com.solroto.clean.tool.notify.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityNotifactionCleanBinding;
import com.solroto.clean.tool.notify.NotifyCleanService;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.CountEntity;

import java.util.List;

import app.bridedex.AppPrefs;
import util.AppUtil;
import app.listeners.ActivityClickDispatcher;
import app.listeners.ToolbarClickDispatcher;

/**
 * The other apps' notifications in the status bar; the clean removes them all behind the clean
 * animation and opens the finish page.
 */
public class NotifyCleanDetailActivity extends BaseActivity<ActivityNotifactionCleanBinding> {
    /**
     * A snapshot taken once in onCreate that is never refreshed. Both the adapter and the cleaned
     * count use this same list, so onActionClick needs onCreate to have run first.
     */
    public List<StatusBarNotification> notifications;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifaction_clean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is empty when the listener is not connected, so the count then reads 0 and the
        // list shows no rows.
        notifications = NotifyCleanService.notifications();
        // notify_count is formatted with the number of notifications; for example, 4 notifications
        // fill its placeholder with 4.
        getBinding().tvCount.setText(getString(R.string.notify_count, notifications.size()));
        getBinding().recycleView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recycleView.setAdapter(new NotificationAdapter(notifications));
        getBinding().ivBack.setOnClickListener(new ToolbarClickDispatcher(this, 0));
        getBinding().tvClean.setOnClickListener(new ActivityClickDispatcher(this, 0));
        // A click on the animation view closes the screen.
        getBinding().cleanAnimView.clickListener = this::finish;
        // The status bar color follows each color the animation reports.
        getBinding().cleanAnimView.colorChangeListener = color -> getWindow().setStatusBarColor(color);
        getBinding().cleanAnimView.setAnimationListener(new CleanAnimListener(this));
    }

    /**
     * The clean button: clears the notifications and plays the clean of their count.
     */
    public static void onActionClick(NotifyCleanDetailActivity activity, View view) {
        // cleanAll does nothing when the listener is not connected, yet the clean time is still
        // saved and the animation still runs.
        NotifyCleanService.cleanAll();
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "notification_time");
        CountEntity count = new CountEntity();
        // The shown total is the snapshot's size, not what was actually cancelled. For example, 5
        // listed notifications give "5" with notify_unit as the unit.
        count.setTotalSize(String.valueOf(activity.notifications.size()));
        count.setUnit(activity.getString(R.string.notify_unit));
        activity.getBinding().cleanAnimView.startCleanAnim(count);
    }

    public static void onOptionClick(NotifyCleanDetailActivity activity, View view) {
        activity.finish();
    }

    public void showCleanFinishView() {
        // Returns early when the screen is already finishing, so a late call does not open a
        // second finish page.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.tool_notification_clean));
        startActivity(intent);
        // This screen closes so that going back from the finish page does not return to an already
        // cleaned list.
        finish();
    }

    /**
     * Hears the clean animation: its finish part starts, then the finish page follows.
     */
    public static class CleanAnimListener implements NotityCleanAnimView.AnimationListener {
        /**
         * Held strongly for the listener's lifetime so that the clean button can be reached when
         * the animation starts.
         */
        public final NotifyCleanDetailActivity activity;

        public CleanAnimListener(NotifyCleanDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart() {
            // The clean button is hidden so it cannot start another clean while the animation
            // plays.
            activity.getBinding().tvClean.setVisibility(View.GONE);
        }
    }

    /**
     * One notification a row: its app and its title.
     */
    public static class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * This is the activity's own snapshot list, not a copy, so changes to it show up in the
         * rows only after a notify call.
         */
        public final List<StatusBarNotification> notifications;

        public NotificationAdapter(List<StatusBarNotification> notifications) {
            this.notifications = notifications;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
            // inflated row. The row is inflated with attachToRoot false because RecyclerView
            // attaches it itself.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_clean, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StatusBarNotification notification = notifications.get(position);
            PackageManager pm = holder.itemView.getContext().getPackageManager();
            CharSequence app;
            try {
                // The app's label comes from PackageManager. If the package is not found, for
                // example because it was uninstalled after posting, the raw package name is shown
                // instead.
                app = pm.getApplicationInfo(notification.getPackageName(), 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                app = notification.getPackageName();
            }
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(app);
            // "android.title" is the platform's notification title extra. When a notification has
            // none, getCharSequence returns null and the TextView shows empty text.
            CharSequence title = notification.getNotification().extras.getCharSequence("android.title");
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(title);
        }

        @Override
        public int getItemCount() {
            // Equal to the snapshot's size, so the row count matches the tv_count text.
            return notifications.size();
        }
    }
}
