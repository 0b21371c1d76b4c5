/*
 * On each animator frame, writes the current integer value into two text views and into the button
 * label, where it is shown as MB below 1024 and as GB with one decimal from 1024 up.
 */
package app.clean;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class ProgressTextAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final TextView sizeView;
    public final TextView sizeShowView;
    public final TextView buttonView;

    public ProgressTextAnimator(TextView size, TextView sizeShow, TextView button) {
        sizeView = size;
        sizeShowView = sizeShow;
        buttonView = button;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        if (sizeView != null) {
            Object animatedValue = animator.getAnimatedValue();
            // The animated value must be an Integer, as ValueAnimator.ofInt produces, or this cast
            // throws.
            int value = ((Integer) animatedValue).intValue();
            sizeView.setText(value + "");
            sizeShowView.setText(value + "");
            // Example: 512 gives 512MB and 2048 gives 2.0GB.
            buttonView.setText("一键加速 " + (value < 1024 ? value + "MB" : String.format("%.1fGB", value / 1024f)));
        }
    }
}
