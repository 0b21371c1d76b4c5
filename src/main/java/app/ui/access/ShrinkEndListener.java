package app.ui.access;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solroto.clean.ui.main.widget.AccessAnimView;

/**
 * When the height shrink ends, the accelerate animation is over: tells the view's listener.
 */
public final class ShrinkEndListener extends AnimatorListenerAdapter {
    public final AccessAnimView view;

    public ShrinkEndListener(AccessAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so the listener is told even when the shrink is
        // cancelled.
        if (view.listener != null) {
            view.listener.onAnimEnd();
        }
    }
}
