/*
 * Forwards each animation frame to one of two receivers picked by the kind fixed at construction:
 * kind 0 writes the animated Integer as a PositionTarget's progress, and every other kind passes
 * the target and animator to the clean activity's static callback.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.solroto.clean.ui.clean.activity.SuperCleanActivity;

import widget.PositionTarget;

public final class CleanAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public CleanAnimUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                PositionTarget positionTarget = ((PositionTarget) target);
                if (target != null) {
                    // Needs an Integer-valued animator, such as one built with ofInt; a Float
                    // value makes this cast throw ClassCastException.
                    int progress = (Integer) animation.getAnimatedValue();
                    positionTarget.setProgress(progress);
                }
                break;
            }
            default:
                SuperCleanActivity.onCleanAnimationUpdate((SuperCleanActivity) target, animation);
                break;
        }
    }
}
