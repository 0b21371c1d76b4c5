/*
 * Drives a layout's height from an animation. Each frame writes the animated Integer into the
 * shared layout params and applies them again to the animLayout of the view picked by kind: 0 for
 * NotityCleanAnimView, anything else for CleanAnimView. The setLayoutParams call is what requests
 * a new layout; changing the height field alone does not.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.widget.CleanAnimView;

public final class LayoutHeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final Object layout;
    private final RelativeLayout.LayoutParams params;

    public LayoutHeightAnimationListener(RelativeLayout layout, RelativeLayout.LayoutParams params, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                this.params.height = (Integer)animation.getAnimatedValue();
                ((NotityCleanAnimView)layout).animLayout.setLayoutParams(params);
                return;
            default:
                this.params.height = (Integer)animation.getAnimatedValue();
                ((CleanAnimView)layout).animLayout.setLayoutParams(params);
                return;
        }
    }
}
