/*
 * Shows the result of the widget's accelerate action. When AppPrefs says a clean is due, the clean
 * time is stored first. Then, on an io thread, each app that ScanHelper.speedUpApps returns is
 * stopped and counted, and the count is shown on the main thread. When no clean is due, the
 * "already at its best" text is shown and no app is touched. Both static handlers only close the
 * screen.
 */
package com.solroto.clean.ui.accwidget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import app.bridedex.AppPrefs;
import app.bridedex.ScanHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.AppUtil;
import ui.click2.DispatchClickListener;
import ui.click2.SwitchClickListener;

/**
 * The widget accelerate's result: when it is due, the running apps outside the white list are
 * stopped and counted; otherwise the phone is already at its best.
 */
public class AccDesktopCleanFinishActivity extends AppCompatActivity {
    public TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acc_desktop_clean_finish);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.iv_back).setOnClickListener(new SwitchClickListener(this, 2));
        findViewById(R.id.tv_finish).setOnClickListener(new DispatchClickListener(this, 2));
        // Returning here skips both the time stamp and the background work.
        if (!AppPrefs.isWidgetAccCleanDue()) {
            tvResult.setText(R.string.acc_widget_best);
            return;
        }
        // The time is saved synchronously, before any app is stopped, so it is recorded even if
        // the background work never delivers a count.
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "is_widget_acc_clean_time");
        Observable.fromCallable(() -> {
            int count = 0;
            // Each returned app is stopped by package name and process id and counted once, so the
            // shown number equals the size of the returned list; an empty list shows 0.
            for (FirstJunkInfo app : ScanHelper.speedUpApps(this, null)) {
                ui.target.CleanUtils.killBackgroundApp(app.getAppPackageName(), app.getPid());
                count++;
            }
            return count;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> tvResult.setText(getString(R.string.acc_widget_result, count)));
    }

    public static void onFinishClick(AccDesktopCleanFinishActivity activity, View view) {
        activity.finish();
    }

    public static void onBackClick(AccDesktopCleanFinishActivity activity, View view) {
        activity.finish();
    }
}
