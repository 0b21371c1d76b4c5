/*
 * Plays a full-screen Lottie "accelerate" animation: onCreate makes the status bar transparent,
 * inflates the layout, points the Lottie view at its image folder and JSON file, and starts it
 * with a DesktopAnimationListener that is given this activity. findCachedView memoizes view
 * lookups in viewCache, so the four calls on the same id perform only one findViewById.
 */
package com.solroto.clean.ui.accwidget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;

import animation.DesktopAnimationListener;

import statusbar.StatusBarColorUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描述：播放加速动画的页面
 */
public final class AccDesktopAnimationActivity extends Activity {

    /**
     * Keyed by view id; entries stay until the activity is gone.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public Context context = this;

    public String imageAssetsPath = "anim/images_widget_acc";
    public String animationFile = "anim/widget_acc.json";

    public final Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches set the same transparent color; only the third argument differs, and it is
        // true only from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarColorUtil.setStatusBarColor(this, getResources().getColor(android.R.color.transparent), true);
        } else {
            StatusBarColorUtil.setStatusBarColor(this, getResources().getColor(android.R.color.transparent), false);
        }

        setContentView(R.layout.activity_widget_acc_animation_layout);

        ((LottieAnimationView) findCachedView(R.id.lottie_animation)).setImageAssetsFolder(imageAssetsPath);
        ((LottieAnimationView) findCachedView(R.id.lottie_animation)).setAnimation(animationFile);
        ((LottieAnimationView) findCachedView(R.id.lottie_animation)).playAnimation();
        ((LottieAnimationView) findCachedView((R.id.lottie_animation))).addAnimatorListener(new DesktopAnimationListener(AccDesktopAnimationActivity.this));
    }

    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A missing id returns null and is not cached, so later calls look it up again.
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }
}
