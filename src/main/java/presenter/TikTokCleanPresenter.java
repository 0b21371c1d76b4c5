package presenter;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import base.BasePresenter;

/**
 * Presenter of the TikTok cache clean: spins the scan icons while the cache is measured.
 */
public class TikTokCleanPresenter extends BasePresenter {

    /**
     * Starts an endless turn of the icon, one turn every 500 ms; the caller cancels it.
     */
    public ObjectAnimator playRoundAnim(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0.0F, 360.0F);
        animator.setDuration(500L);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }
}
