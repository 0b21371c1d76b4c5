package com.solroto.clean.ui.main.widget;

import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The clean animation of the file tools; its listener hears a tap once it has ended.
 */
public class CleanAnimView {
    /** Plays the clean animation (app.ads2.DelayedCallback 3). */
    public LottieAnimationView animationView;

    /**
     * Told of a tap on the animation; the callback carries no data about the tap.
     */
    public interface OnAnimClickListener {
        void onClick();
    }

    /** Hears the background alpha while the colour animates (app.listeners.ColorAnimationListener). */
    public interface ColorChangeListener {
        void onColorChanged(int alpha);
    }

    /** The layout whose height LayoutHeightAnimationListener animates. */
    public RelativeLayout animLayout;
    public ColorChangeListener colorChangeListener;
    /**
     * Both listener fields stay null until a caller sets them.
     */
    public OnAnimClickListener clickListener;
}
