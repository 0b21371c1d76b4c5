package ui.presenter;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.bridedex.FloatFormatter;

/**
 * Expects an animator that yields Float values; both switcher branches currently show the same
 * formatted text.
 */
public final class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int switcher;
    public final TextView textView;

    public AnimatedTextUpdater(TextView textView, int switcher) {
        this.switcher = switcher;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (switcher) {
            case 0:
                this.textView.setText("" + FloatFormatter.format(((Float) valueAnimator.getAnimatedValue())
                        .floatValue()));
                return;
            default:
                this.textView.setText("" + FloatFormatter.format(((Float) valueAnimator.getAnimatedValue())
                        .floatValue()));
        }
    }
}
