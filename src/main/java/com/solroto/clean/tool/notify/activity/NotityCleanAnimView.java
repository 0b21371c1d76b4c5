/*
 * Inflates the clean-animation layout into itself, keeps references to its parts in public fields,
 * and starts the first stage of the animation when startCleanAnim is called. That stage fades the
 * circle in and hands the rise animator to a RotationAnimationListener, so every later stage runs
 * from listener objects rather than from this class. The three nested interfaces and their fields
 * hold callbacks set from outside; no method shown here calls them.
 */
package com.solroto.clean.tool.notify.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.main.bean.CountEntity;

import app.listeners.RotationAnimationListener;
import app.listeners.ActivityClickDispatcher;

/**
 * The notification clean animation: the rings turn, the count runs down while the colour goes
 * from red to green, then the finish animation plays (app.listeners: RotationAnimationListener,
 * CountResultAnimationListener, CleanAnimationEndListener, CleanFinishAnimationListener).
 */
public class NotityCleanAnimView extends RelativeLayout {
    public RelativeLayout rootLayout;
    public RelativeLayout backgroundLayout;
    public RelativeLayout animLayout;
    public LottieAnimationView animationView;
    public LottieAnimationView lottieView;
    public ImageView outImage;
    public ImageView innerImage;
    public View circleView;
    public View countLayout;
    public View finishLayout;
    public TextView numberText;
    public TextView unitText;
    public AnimatorSet innerAnimator;
    /**
     * Holds the entity last passed to startCleanAnim; it stays null until the first call.
     */
    public CountEntity countEntity;
    public AnimationListener animationListener;
    public ColorChangeListener colorChangeListener;
    public ClickListener clickListener;

    public interface AnimationListener {
        void onAnimationStart();
    }

    public interface ColorChangeListener {
        void onColorChanged(int color);
    }

    public interface ClickListener {
        void onClick();
    }

    public NotityCleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's children to it, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_notify_clean_anim, this);
        rootLayout = findViewById(R.id.rl_anim_root);
        backgroundLayout = findViewById(R.id.rl_anim_bg);
        animLayout = findViewById(R.id.rl_anim);
        animationView = findViewById(R.id.lottie_anim);
        lottieView = findViewById(R.id.lottie_finish);
        outImage = findViewById(R.id.iv_out);
        innerImage = findViewById(R.id.iv_inner);
        circleView = findViewById(R.id.iv_circle);
        countLayout = findViewById(R.id.ll_count);
        finishLayout = findViewById(R.id.ll_finish);
        numberText = findViewById(R.id.tv_number);
        unitText = findViewById(R.id.tv_unit);
        // The back control is not kept in a field; this listener is its only wiring.
        findViewById(R.id.iv_anim_back).setOnClickListener(new ActivityClickDispatcher(this, 1));
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Shows the view and starts the clean of entity's count: the circle fades in, the count rises
     * into place 400 ms later, and the rings take over.
     */
    public void startCleanAnim(CountEntity entity) {
        countEntity = entity;
        numberText.setText(entity.getTotalSize());
        unitText.setText(entity.getUnit());
        // The view is made visible before any animator starts, so the fade is seen from alpha 0.
        setVisibility(View.VISIBLE);
        ObjectAnimator appear = ObjectAnimator.ofFloat(circleView, "alpha", 0f, 1f);
        appear.setDuration(300L);
        // The count starts 50 dp below its place and moves up to 0 over 300 ms. On a density of
        // 3.0 that start is 150 px.
        ObjectAnimator rise = ObjectAnimator.ofFloat(countLayout, "translationY", 50 * getResources().getDisplayMetrics().density, 0f);
        rise.setDuration(300L);
        // rise is not started here but handed to appear's listener, so when the count moves, and
        // what follows it, depend on that listener.
        appear.addListener(new RotationAnimationListener(this, rise));
        appear.start();
    }
}
