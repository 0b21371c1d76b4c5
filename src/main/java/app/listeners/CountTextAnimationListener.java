/*
 * Writes each frame of a float animation as a whole number of text. Math.round does the rounding,
 * so 2.5 shows 3 and 2.4 shows 2.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

/**
 * Kind 0 writes a rounded count into the number text, and other kinds into a
 * TextView.
 */
public final class CountTextAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    private final int kind;
    private final Object view;
    public CountTextAnimationListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
            // The animator must produce Float values, as ObjectAnimator.ofFloat does; an Integer
            // animator fails this cast.
            float value = (Float) animation.getAnimatedValue();
            int rounded = Math.round(value);
            ((NotityCleanAnimView)view).numberText.setText(String.format ( "%s", rounded ));
            return;
            default:
            ((TextView)view).setText(String.valueOf(Math.round((Float)animation.getAnimatedValue())));
        }
    }
}
