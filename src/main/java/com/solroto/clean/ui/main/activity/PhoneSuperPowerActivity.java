/*
 * Runs a 1.5-second scan counter and, in parallel, loads the running apps on an RxJava io thread,
 * with the result delivered on the main thread. Each path sets its own field, scanned or apps, and
 * then calls showResult. showResult does nothing until both are set, so whichever path finishes
 * second shows the app count and the two buttons. Save now and details both pass the package names
 * from packages() to the next screen and close this one. With the autoClick extra, showResult goes
 * straight to save now.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.List;

import app.bridedex.ScanHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.listeners.NavigationClickDispatcher;
import app.listeners.ToolbarClickDispatcher;
import ui.click2.SwitchClickListener;

/**
 * Super power saving (超强省电): scans for the running apps that use the battery; saving stops
 * them all (PhoneSuperSavingNowActivity), the details let the user pick them first.
 */
public class PhoneSuperPowerActivity extends AppCompatActivity {
    public TextView tvScan;
    public TextView tvAppCount;
    public View tvDetail;
    public View tvSaveNow;
    /**
     * Null until the scan returns; packages() iterates it, and the buttons that call packages()
     * are made visible only by showResult after apps is set.
     */
    public List<FirstJunkInfo> apps;
    /**
     * Set when the scan counter ends.
     */
    public boolean scanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_super_power);
        tvScan = findViewById(R.id.tv_scan);
        tvAppCount = findViewById(R.id.tv_app_count);
        tvDetail = findViewById(R.id.tv_detail);
        tvSaveNow = findViewById(R.id.tv_save_now);
        BatteryManager battery = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        ((TextView) findViewById(R.id.tv_battery)).setText(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%");
        findViewById(R.id.iv_back).setOnClickListener(new SwitchClickListener(this, 8));
        tvDetail.setOnClickListener(new NavigationClickDispatcher(this, 7));
        tvSaveNow.setOnClickListener(new ToolbarClickDispatcher(this, 7));

        ValueAnimator progress = ValueAnimator.ofInt(0, 100);
        progress.setDuration(1500L);
        progress.addUpdateListener(animator -> tvScan.setText(getString(R.string.power_scanning, (Integer) animator.getAnimatedValue())));
        progress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scanned = true;
                showResult();
            }
        });
        progress.start();
        // The app scan runs off the main thread, and observeOn brings the list back to the main
        // thread, where showResult touches views.
        Observable.fromCallable(() -> ScanHelper.runningApps(this, null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    apps = list;
                    showResult();
                });
    }

    /**
     * Once both the scan animation and the app list are done: the count and the buttons; opened
     * with autoClick, the saving starts by itself.
     */
    public void showResult() {
        // Example: the list arrives at 0.8 s and returns here because scanned is still false; at
        // 1.5 s the counter ends and the call passes. isFinishing stops a result that lands after
        // the screen has closed.
        if (!scanned || apps == null || isFinishing()) {
            return;
        }
        tvAppCount.setText(getString(R.string.power_app_count, apps.size()));
        tvDetail.setVisibility(View.VISIBLE);
        tvSaveNow.setVisibility(View.VISIBLE);
        if (getIntent().getBooleanExtra("autoClick", false)) {
            // autoClick skips the buttons and saves every app found.
            onSaveNowClick(this, tvSaveNow);
        }
    }

    public ArrayList<String> packages() {
        // One package name per app, in scan order, for the apps extra.
        ArrayList<String> packages = new ArrayList<>();
        for (FirstJunkInfo app : apps) {
            packages.add(app.getAppPackageName());
        }
        return packages;
    }

    /**
     * Saving now: stops every app found.
     */
    public static void onSaveNowClick(PhoneSuperPowerActivity activity, View view) {
        activity.startActivity(new Intent(activity, PhoneSuperSavingNowActivity.class).putStringArrayListExtra("apps", activity.packages()));
        // This screen closes, so back from the saving screen does not return here.
        activity.finish();
    }

    /**
     * The details: the apps found, to pick from.
     */
    public static void onDetailClick(PhoneSuperPowerActivity activity, View view) {
        activity.startActivity(new Intent(activity, PhoneSuperPowerDetailActivity.class).putStringArrayListExtra("apps", activity.packages()));
        // This screen closes, so back from the detail list does not return here.
        activity.finish();
    }

    public static void onBackClick(PhoneSuperPowerActivity activity, View view) {
        activity.finish();
    }
}
