/*
 * Animator listener that makes a layout and two views visible when the animation ends.
 */
package ui.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

public class ShowOnEndListener extends AnimatorListenerAdapter {
    public final RelativeLayout layout;
    public final View firstView;
    public final View secondView;

    public ShowOnEndListener(FileScanPresenter presenter, RelativeLayout layout, View firstView, View secondView) {
        super();
        this.layout = layout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the three views become visible whether
     * the animation finishes or is cancelled.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.layout.setVisibility(View.VISIBLE);
        this.firstView.setVisibility(View.VISIBLE);
        this.secondView.setVisibility(View.VISIBLE);
    }
}
