package com.solroto.clean.ui.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.opip.tool.R;

import app.ad.DispatchRunnable;
import app.ui.access.AccessAnimHolder;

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
    /**
     * Null until setListener is called.
     */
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
        // An alias, so a height change through either field changes the same layout.
        animContainer = contentLayout;
        slideView = findViewById(R.id.tv_anim_slide);
        speedAnimView = findViewById(R.id.iv_speed_anim);
    }

    public void setListener(OnAnimEndListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the view and, once it is laid out, slides the apps away and plays the rocket frames;
     * the height shrink follows the slide (SlideEndListener).
     */
    public void startTopAnim() {
        // Made visible first so the next layout pass measures the view.
        setVisibility(View.VISIBLE);
        // Posting runs the animation after that layout pass, when sizes are known.
        post(new DispatchRunnable(new AccessAnimHolder(this), 3));
    }
}
