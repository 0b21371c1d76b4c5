/*
 * Passes the start and end of the lottieView finish animation on to the activity's animation
 * listener. The start calls its onAnimationStart hook, and the end makes its activity show the
 * clean-finish view.
 */
package app.listeners;

import android.animation.Animator;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

public class CleanFinishAnimationListener implements Animator.AnimatorListener {

    private final NotityCleanAnimView view;
    public CleanFinishAnimationListener(NotityCleanAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no listener set nothing happens; a listener of any type other than
        // NotifyCleanDetailActivity.CleanAnimListener throws ClassCastException.
        if (view.animationListener != null) {
            ((NotifyCleanDetailActivity.CleanAnimListener)view.animationListener).activity.showCleanFinishView();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (view.animationListener != null) {
            ((NotifyCleanDetailActivity.CleanAnimListener)view.animationListener).onAnimationStart();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
