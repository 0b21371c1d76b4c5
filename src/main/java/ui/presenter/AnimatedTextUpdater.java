/*
 * Writes each animation frame's Float value, formatted by FloatFormatter, into a TextView.
 */
package ui.presenter;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.bridedex.FloatFormatter;

/**
 * Expects an animator that yields Float values; both kind branches currently show the same
 * formatted text.
 */
public final class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final TextView textView;

    public AnimatedTextUpdater(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                // Concatenating with an empty string turns the formatter result into text for
                // setText, and a non-Float animated value fails the cast on the first frame.
                this.textView.setText("" + FloatFormatter.format(((Float) valueAnimator.getAnimatedValue())
                        .floatValue()));
                return;
            default:
                this.textView.setText("" + FloatFormatter.format(((Float) valueAnimator.getAnimatedValue())
                        .floatValue()));
        }
    }
}
