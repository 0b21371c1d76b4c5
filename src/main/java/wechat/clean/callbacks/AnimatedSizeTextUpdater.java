/*
 * Shows each frame of a running ValueAnimator in a TextView as a number formatted by
 * FloatFormatter, so the size text moves with the animation.
 */
package wechat.clean.callbacks;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.bridedex.FloatFormatter;

/**
 * 实时更新总大小
 */
public class AnimatedSizeTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final TextView textView;

    public AnimatedSizeTextUpdater(HomeCleanPresenter presenter, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; an int animator
        // would fail this cast.
        float value = (float) animation.getAnimatedValue();
        textView.setText("" + FloatFormatter.format(value));
    }
}
