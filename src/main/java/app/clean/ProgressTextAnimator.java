package app.clean;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Shows the current animated integer in three text views.
 */
public final class ProgressTextAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final TextView primaryView;
    public final TextView secondaryView;
    public final TextView unitView;

    public ProgressTextAnimator(TextView tv3, TextView tv4, TextView tv5) {
        primaryView = tv3;
        secondaryView = tv4;
        unitView = tv5;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView caption1 = primaryView;
        TextView caption2 = secondaryView;
        TextView caption3 = unitView;
        // A null primary view skips every update, and the other two views are not checked.
        if (caption1 != null) {
            Object animatedValue = animator.getAnimatedValue();
            int value = ((Integer) animatedValue).intValue();
            caption1.setText(value + "");
            caption2.setText(value + "");
            // Example: 512 gives 512MB and 2048 gives 2.0GB.
            caption3.setText("一键加速 " + (value < 1024 ? value + "MB" : String.format("%.1fGB", value / 1024f)));
        }
    }
}
