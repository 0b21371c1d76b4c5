package ui.presenter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

import java.util.Objects;

import app.clean.PhoneCleanPresenter;

/**
 * In branch 0, object must be LinearLayout.LayoutParams and the animator must yield Integer
 * heights; any other switcher needs a PhoneCleanPresenter and Integer colours.
 */
public final class AnimatedSizeUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int switcher;
    public final Object object;
    public final View view;

    public AnimatedSizeUpdater(Object object, View view, int switcher) {
        this.switcher = switcher;
        this.object = object;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.switcher) {
            case 0:
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.object;
                View view = this.view;
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                // Setting the params again is what makes the view pick up the new height.
                view.setLayoutParams(layoutParams);
                return;
            default:
                PhoneCleanPresenter presenter = (PhoneCleanPresenter)this.object;
                View targetView = this.view;
                // Fails fast if no presenter was supplied.
                Objects.requireNonNull(presenter);
                int color = (Integer) valueAnimator.getAnimatedValue();
                targetView.setBackgroundColor(color);
                ((PhoneCleanActivity) presenter.mvpView).setStatusBarColor(color);
        }
    }
}
