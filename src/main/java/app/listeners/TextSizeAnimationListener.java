package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

/**
 * Despite the name, kind 0 writes a rounded count into the number text, and other kinds into a
 * TextView.
 */
public final class TextSizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    private final int kind;
    private final Object view;
    public TextSizeAnimationListener(View view, int kind) {
        this.kind = kind;
        this.view = (Object)view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
            // The animator must produce Float values; Math.round turns, for example, 12.6 into 13,
            // which is then shown as "13".
            float mval = (Float) animation.getAnimatedValue();
            int rounded = Math.round(mval);
            ((NotityCleanAnimView)view).numberText.setText(String.format ( "%s", rounded ));
            return;
            default:
            ((TextView)view).setText(String.valueOf(Math.round((Float)animation.getAnimatedValue())));
        }
    }
}
