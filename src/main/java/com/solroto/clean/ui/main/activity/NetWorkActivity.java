/*
 * Plays a Lottie animation while a 3-second counter runs from 0 to 100 percent, and the speed text
 * grows with it up to a randomly chosen speed-up. When the counter ends, the speed-up and the time
 * are saved to preferences. The finish page then opens with the network title and replaces this
 * screen.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import app.bridedex.AppPrefs;
import app.bridedex.FloatFormatter;
import util.AppUtil;

/**
 * Network speed-up (网络加速): the animation plays while the optimisation counts to 100%, then the
 * speed-up is stored and the finish page shows it.
 */
public class NetWorkActivity extends AppCompatActivity {
    public LottieAnimationView mLottieAnimationView;
    public TextView mNumTv;
    public TextView mNetNumTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mLottieAnimationView.setAnimation("anim/net_speed.json");
        mLottieAnimationView.playAnimation();
        // The speed-up shown, from 15% to 30%.
        int speedUp = FloatFormatter.randomInRange(15, 30);
        // The counter runs from 0 to 100 over 3000 ms, and each update rewrites both texts.
        ValueAnimator progress = ValueAnimator.ofInt(0, 100);
        progress.setDuration(3000L);
        progress.addUpdateListener(animator -> {
            int value = (Integer) animator.getAnimatedValue();
            mNumTv.setText(value + "%");
            // Integer math scales the chosen speed-up by the progress: with speedUp 20 and value
            // 50 the text gets 50 * 20 / 100 = 10, and at 100 it shows the full 20.
            mNetNumTv.setText(getString(R.string.network_speed_up, value * speedUp / 100));
        });
        progress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The value is stored as a string under speed_network_value, with the time saved
                // next to it under speed_network_time.
                AppPrefs.getEditor().putString("speed_network_value", String.valueOf(speedUp)).apply();
                AppUtil.saveCleanTime(AppPrefs.getEditor(), "speed_network_time");
                startActivity(new Intent(NetWorkActivity.this, NewCleanFinishPlusActivity.class).putExtra("title", getString(R.string.network_quicken)));
                // finish takes this screen off the back stack, so back from the finish page does
                // not return here.
                finish();
            }
        });
        progress.start();
    }
}
