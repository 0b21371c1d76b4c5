package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class LongDelayedEndListener extends AnimatorListenerAdapter {

    public static final int KIND;

    static {
        KIND = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Same as the short variant but waits 1200 ms on the main thread before starting the
        // animation again.
        new Handler(Looper.getMainLooper())
                .postDelayed(animation::start, 1200L);
    }
}
