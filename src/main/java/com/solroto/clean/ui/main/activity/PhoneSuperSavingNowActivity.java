/*
 * Schedules one step per package from the apps extra, STEP ms apart; each step stops that package
 * and shows its label and a running count. At the same time a wave grows to 240 dp over STEP ×
 * (apps + 1) ms. A final post at that same delay saves the power time and opens the finish page.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityPhoneSuperSavingNowBinding;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.util.List;

import app.bridedex.AppPrefs;
import app.ui.anim.ActivityAnimListener;
import util.AppUtil;

/**
 * Saving: stops the given apps one after another while the wave rises, then opens the finish
 * page.
 */
public class PhoneSuperSavingNowActivity extends BaseActivity<ActivityPhoneSuperSavingNowBinding> {
    /** Time given to each app. */
    public static final long STEP = 300L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_super_saving_now;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> apps = getIntent().getStringArrayListExtra("apps");
        PackageManager pm = getPackageManager();
        // With 3 apps the steps run at 0, 300 and 600 ms, and the counts read 1/3, 2/3 and 3/3.
        for (int i = 0; i < apps.size(); i++) {
            String packageName = apps.get(i);
            // Copied to an effectively final local so each lambda shows its own count.
            int count = i + 1;
            getBinding().getRoot().postDelayed(() -> {
                // The app is stopped by package name alone, with 0 as the pid.
                ui.target.CleanUtils.killBackgroundApp(packageName, 0);
                try {
                    getBinding().tvAppName.setText(pm.getApplicationInfo(packageName, 0).loadLabel(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    // Falls back to the package name when the package no longer resolves.
                    getBinding().tvAppName.setText(packageName);
                }
                getBinding().tvCount.setText(count + "/" + apps.size());
            }, STEP * i);
        }
        // The target is 240 dp in pixels: at density 2.75 the wave grows to 660 px.
        ValueAnimator wave = ValueAnimator.ofInt(0, (int) (240 * getResources().getDisplayMetrics().density));
        // The wave lasts one step longer than the last stop, so 3 apps give 1200 ms, which leaves
        // 600 ms after the final step.
        wave.setDuration(STEP * (apps.size() + 1));
        wave.addUpdateListener(new ActivityAnimListener(this, (RelativeLayout.LayoutParams) getBinding().rlAnim.getLayoutParams(), 1));
        wave.start();
        // Posted with the same delay as the wave's length, so the finish page opens as the wave
        // reaches its full height.
        getBinding().getRoot().postDelayed(this::showFinish, STEP * (apps.size() + 1));
    }

    public static void updateSavingAnim(PhoneSuperSavingNowActivity activity, RelativeLayout.LayoutParams params, ValueAnimator animation) {
        // The Integer cast matches the ofInt wave animator.
        params.height = (Integer) animation.getAnimatedValue();
        activity.getBinding().rlAnim.setLayoutParams(params);
    }

    public void showFinish() {
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "power_time");
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.tool_super_power_saving));
        startActivity(intent);
        finish();
    }
}
