/*
 * Shows the battery temperature and a 1.5-second progress counter, asks the presenter for the
 * running processes, and shows the cool button when the progress ends. startCooling stops every
 * process in processes and saves a cooling count and the time. It then grows the cold layer to the
 * window height, shrinks the top block to nothing and spins the snow icon. The static update
 * methods each write one animator's value into one view. 2000 ms after the start, a posted
 * CoolingTask takes the screen to the finish page.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;

import app.anim.RadiusUpdateListener;
import app.anim.RotateTextUpdateListener;
import app.anim.TextScaleUpdateListener;
import app.bridedex.AppPrefs;
import app.bridedex.FloatFormatter;
import app.ui.anim.AccessAnimListener;
import app.ui.anim.ActivityAnimListener;
import di.ActivityComponent;
import presenter.PhoneCoolingPresenter;
import util.AppUtil;
import util.AppUtils;
import ui.dispatch.DispatchRunnable;
import app.battery.BatteryInfo;

/**
 * Phone cooling (手机降温): the battery temperature and the running apps that warm the phone;
 * cooling stops them, plays the cooling animation and opens the finish page.
 */
public class PhoneCoolingActivity extends BaseMvpActivity<PhoneCoolingPresenter> {
    /**
     * A raw list of FirstJunkInfo items, cast back in startCooling; it stays empty until
     * showProcess replaces it.
     */
    public ArrayList processes = new ArrayList();
    public RelativeLayout rlCoolTop;
    public RelativeLayout rlCoolAnim;
    public ImageView ivSnow;
    public TextView tvTemperature;
    public TextView tvProgress;
    public TextView tvProcessCount;
    public TextView tvCool;
    public RecyclerView recyclerView;

    /**
     * The running processes that cooling stops.
     */
    public void showProcess(ArrayList list) {
        processes = list;
        // The count comes from the list size, and the adapter gets the same list that startCooling
        // later stops.
        tvProcessCount.setText(getString(R.string.cooling_process_count, list.size()));
        recyclerView.setAdapter(new PhoneAccessBelowAdapter(list));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_cooling;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        rlCoolTop = findViewById(R.id.rl_cool_top);
        rlCoolAnim = findViewById(R.id.rl_cool_anim);
        ivSnow = findViewById(R.id.iv_snow);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvProgress = findViewById(R.id.tv_progress);
        tvProcessCount = findViewById(R.id.tv_process_count);
        tvCool = findViewById(R.id.tv_cool);
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvCool.setOnClickListener(v -> startCooling());

        Float batteryTemperature = new BatteryInfo(this).getTemperature();
        // With no battery reading the value is 0f, so the temperature animator runs from 0 to 0.
        float temperature = batteryTemperature != null ? batteryTemperature : 0f;
        ValueAnimator temperatureAnim = ValueAnimator.ofFloat(0f, temperature);
        temperatureAnim.setDuration(1500L);
        temperatureAnim.addUpdateListener(new TextScaleUpdateListener(this, 1));
        ValueAnimator progressAnim = ValueAnimator.ofInt(0, 100);
        progressAnim.setDuration(1500L);
        progressAnim.addUpdateListener(new RotateTextUpdateListener(this, 2));
        // The cool button is made visible only when the progress animator ends, 1.5 s after start.
        progressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvCool.setVisibility(View.VISIBLE);
            }
        });
        temperatureAnim.start();
        progressAnim.start();
        // If the processes have not arrived when cooling starts, the stop loop in startCooling
        // runs over an empty list.
        mPresenter.getRunningProcess();
    }

    /**
     * Stops the warming apps, stores the cooling, then the cold spreads over the screen and the
     * finish page follows (CoolingTask).
     */
    public void startCooling() {
        for (Object process : processes) {
            FirstJunkInfo app = (FirstJunkInfo) process;
            // Each process is stopped by its package name and pid.
            ui.target.CleanUtils.killBackgroundApp(app.getAppPackageName(), app.getPid());
        }
        // One degree for each stopped app, from 1 to 5.
        AppUtils.getNamedPrefs(this, "clean_used").edit()
                .putInt("save_cool_num", Math.max(1, Math.min(5, processes.size()))).apply();
        // The count stored just above is clamped: 0 processes store 1, 3 store 3 and 9 store 5.
        // The time goes under cooling_time.
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "cooling_time");
        // Hiding the button keeps cooling from being started twice while the animation runs.
        tvCool.setVisibility(View.GONE);
        // The cover grows from 0 to the full window height in 500 ms, while the top block shrinks
        // from its current height to 0 over the same time.
        int height = getWindow().getDecorView().getHeight();
        ValueAnimator cover = ValueAnimator.ofInt(0, height);
        cover.setDuration(500L);
        cover.addUpdateListener(new AccessAnimListener(this, (RelativeLayout.LayoutParams) rlCoolAnim.getLayoutParams(), 0));
        ValueAnimator top = ValueAnimator.ofInt(rlCoolTop.getHeight(), 0);
        top.setDuration(500L);
        top.addUpdateListener(new ActivityAnimListener(this, (RelativeLayout.LayoutParams) rlCoolTop.getLayoutParams(), 0));
        ValueAnimator snow = ValueAnimator.ofFloat(0f, 360f);
        snow.setDuration(1000L);
        // One repeat gives two 1000 ms turns, 2000 ms in all, which matches the delay of the task
        // posted below.
        snow.setRepeatCount(1);
        snow.addUpdateListener(new RadiusUpdateListener(this, 1));
        cover.start();
        top.start();
        snow.start();
        // After 2000 ms the posted runnable carries a CoolingTask bound to this activity.
        rlCoolAnim.postDelayed(new DispatchRunnable(new CoolingTask(this), 5), 2000L);
    }

    public static void updateCoverHeight(PhoneCoolingActivity activity, RelativeLayout.LayoutParams params, ValueAnimator animation) {
        // The Integer cast holds because the cover animator is built with ofInt; setLayoutParams
        // makes the new height take effect.
        params.height = (Integer) animation.getAnimatedValue();
        activity.rlCoolAnim.setLayoutParams(params);
    }

    public static void updateTopHeight(PhoneCoolingActivity activity, RelativeLayout.LayoutParams params, ValueAnimator animation) {
        params.height = (Integer) animation.getAnimatedValue();
        activity.rlCoolTop.setLayoutParams(params);
    }

    public static void onSnowRotationUpdate(PhoneCoolingActivity activity, ValueAnimator animation) {
        // The Float cast matches the ofFloat animator, which runs from 0 to 360 degrees.
        activity.ivSnow.setRotation((Float) animation.getAnimatedValue());
    }

    public static void onCoolingProgressUpdate(PhoneCoolingActivity activity, ValueAnimator animation) {
        // The progress animator is built with ofInt, so its value is an Integer from 0 to 100.
        activity.tvProgress.setText(activity.getString(R.string.cooling_progress, (Integer) animation.getAnimatedValue()));
    }

    public static void onTemperatureUpdate(PhoneCoolingActivity activity, ValueAnimator animation) {
        activity.tvTemperature.setText(FloatFormatter.format((Float) animation.getAnimatedValue()) + "°C");
    }

    /**
     * The cooling animation has run: the finish page.
     */
    public void setViewFinishTrans() {
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.tool_phone_temperature_low));
        startActivity(intent);
        // finish takes this screen off the back stack, so back from the finish page does not
        // return to cooling.
        finish();
    }

    /**
     * Posted when cooling starts (ui.dispatch.DispatchRunnable 5): ends it on the finish page.
     */
    public static class CoolingTask {
        /**
         * The activity whose cooling this task ends.
         */
        public final PhoneCoolingActivity activity;

        public CoolingTask(PhoneCoolingActivity activity) {
            this.activity = activity;
        }
    }
}
