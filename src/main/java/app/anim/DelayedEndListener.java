package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class DelayedEndListener extends AnimatorListenerAdapter {

    public static final int KIND;

    static {
        KIND = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Posts on the main looper so the animation starts again on the UI thread 400 ms after the
        // end.
        new Handler(Looper.getMainLooper()).postDelayed(animation::start, 400L);
    }
}
