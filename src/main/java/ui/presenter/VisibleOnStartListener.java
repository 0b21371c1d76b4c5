/*
 * Animator listener that makes one view visible as soon as the animation starts.
 */
package ui.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibleOnStartListener extends AnimatorListenerAdapter {
    public final View target;

    public VisibleOnStartListener(FileScanPresenter presenter, View view) {
        super();
        target = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.target.setVisibility(View.VISIBLE);
    }
}
