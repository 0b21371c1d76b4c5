/*
 * Turns each frame of a colour animation into a callback. It unboxes the animated value as an
 * Integer colour and hands it to the colorChangeListener of the view picked by kind, so code
 * outside the view can follow the colour as it changes.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.widget.CleanAnimView;

/**
 * Forwards each animated colour value to the view's colour listener. Kind 0 expects a
 * NotityCleanAnimView; any other kind expects a CleanAnimView.
 */
public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final Object layout;

    /**
     * The parameter is a RelativeLayout, but it must also be the view class its kind casts to, or
     * the first update throws ClassCastException.
     */
    public ColorAnimationListener(RelativeLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                // The animator must produce Integer values, as ObjectAnimator.ofInt does; a float
                // animator fails this cast.
                int color = (Integer)animation.getAnimatedValue();
                if (((NotityCleanAnimView)layout).colorChangeListener != null) {
                    ((NotityCleanAnimView)layout).colorChangeListener.onColorChanged(color);
                }
                return;
            default:
                int animatedColor = (Integer)animation.getAnimatedValue();
                if (((CleanAnimView)layout).colorChangeListener != null) {
                    ((CleanAnimView)layout).colorChangeListener.onColorChanged(animatedColor);
                }
                return;
        }
    }
}
