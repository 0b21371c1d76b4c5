package com.solroto.clean.ui.main.widget;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The clean animation of the file tools; its listener hears a tap once it has ended.
 */
public class CleanAnimView {
    /** Plays the clean animation (app.ads2.DelayedCallback 3). */
    public LottieAnimationView animationView;

    public interface OnAnimClickListener {
        void onClick();
    }
}
