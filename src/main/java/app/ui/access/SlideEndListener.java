package app.ui.access;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.solroto.clean.ui.main.widget.AccessAnimView;

/**
 * When the apps have slid away: hides them and starts the height shrink.
 */
public final class SlideEndListener extends AnimatorListenerAdapter {
    public final AccessAnimView view;

    public SlideEndListener(AccessAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancelled slide, so the apps are hidden and the shrink starts all
        // the same.
        view.slideView.setVisibility(View.GONE);
        view.heightAnimator.start();
    }
}
