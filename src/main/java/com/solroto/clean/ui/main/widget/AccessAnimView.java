package com.solroto.clean.ui.main.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import cn.opip.tool.R;

import app.ui.access.AnimatorEndListener;
import app.ui.access.AnimatorUpdateListener;
import app.ui.anim.AccessAnimListener;

/**
 * The accelerate animation: the running apps slide away, the rocket frames play, then the screen
 * shrinks to its header and the listener hears the end.
 */
public class AccessAnimView extends RelativeLayout {
    public Context context;
    public View topView;
    /** The layout whose height shrinks; animContainer is the same layout. */
    public RelativeLayout contentLayout;
    public RelativeLayout animContainer;
    public View slideView;
    public View speedAnimView;
    public ValueAnimator heightAnimator;
    public OnAnimEndListener listener;

    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    public AccessAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_access_anim, this);
        topView = findViewById(R.id.view_anim_top);
        contentLayout = findViewById(R.id.rl_anim_content);
        animContainer = contentLayout;
        slideView = findViewById(R.id.tv_anim_slide);
        speedAnimView = findViewById(R.id.iv_speed_anim);
    }

    public void setListener(OnAnimEndListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the view and, once it is laid out, slides the apps away and plays the rocket frames;
     * the height shrink follows the slide (AnimatorEndListener).
     */
    public void startTopAnim() {
        setVisibility(View.VISIBLE);
        post(() -> {
            topView.setVisibility(View.GONE);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The content area shrinks from full screen height to 150 dp over 500 ms.
            heightAnimator = ValueAnimator.ofInt(metrics.heightPixels, (int) (150 * metrics.density + 0.5f));
            heightAnimator.setDuration(500L);
            heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            heightAnimator.addUpdateListener(new AccessAnimListener(this, layoutParams, 1));
            heightAnimator.addListener(new AnimatorUpdateListener(this));
            // Slides the apps up by 706 dp while fading them out over 700 ms.
            ObjectAnimator slide = ObjectAnimator.ofPropertyValuesHolder(slideView,
                    PropertyValuesHolder.ofFloat("translationY", slideView.getTranslationY(), -706 * metrics.density),
                    PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
            slide.setDuration(700L);
            slide.addListener(new AnimatorEndListener(this));
            slide.start();
            // 20 frames of 50 ms, played once.
            AnimationDrawable frames = new AnimationDrawable();
            frames.setOneShot(true);
            for (int frame = 1; frame <= 20; frame++) {
                int id = getResources().getIdentifier("icon_one_key_speed_" + frame, "drawable", context.getPackageName());
                frames.addFrame(getResources().getDrawable(id), 50);
            }
            speedAnimView.setBackground(frames);
            frames.start();
        });
    }
}
