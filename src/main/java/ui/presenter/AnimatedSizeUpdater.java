/*
 * Per-frame animator callback that does one of two things. It either grows or shrinks a view's
 * height through its LinearLayout params, or paints a view's background and the clean activity's
 * status bar with the same animated colour.
 */
package ui.presenter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

import java.util.Objects;

import app.clean.PhoneCleanPresenter;

/**
 * In branch 0, target must be LinearLayout.LayoutParams and the animator must yield Integer
 * heights; any other kind needs a PhoneCleanPresenter and Integer colours.
 */
public final class AnimatedSizeUpdater implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0 selects the height branch, and every other value selects the colour branch.
     */
    public final int kind;
    public final Object target;
    public final View view;

    public AnimatedSizeUpdater(Object target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.target;
                View view = this.view;
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                // Changing the params object alone does not relayout the view; setLayoutParams
                // reapplies the params so each frame's height takes effect.
                view.setLayoutParams(layoutParams);
                return;
            default:
                PhoneCleanPresenter presenter = (PhoneCleanPresenter)this.target;
                View targetView = this.view;
                // Throws NullPointerException for a null presenter before any colour is applied.
                Objects.requireNonNull(presenter);
                int color = (Integer) valueAnimator.getAnimatedValue();
                // The background and the status bar get the same colour in the same frame, and
                // presenter.mvpView must be a PhoneCleanActivity or the cast throws.
                targetView.setBackgroundColor(color);
                ((PhoneCleanActivity) presenter.mvpView).setStatusBarColor(color);
        }
    }
}
