/*
 * Routes each animation frame by the kind fixed at construction: 0 rotates a PositionTarget, 1
 * shows the formatted Float in a TextView, and any other kind calls the cooling activity's static
 * progress callback with the target and animator.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;

import app.bridedex.FloatFormatter;
import widget.PositionTarget;

public final class RotateTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public RotateTextUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                PositionTarget positionTarget = ((PositionTarget) target);
                if (target != null) {
                    float rotation = (Float) animation.getAnimatedValue();
                    positionTarget.setRotation(rotation);
                }
                break;
            }
            case 1:
                ((TextView) target).setText("" +
                        FloatFormatter.format(((Float) animation.getAnimatedValue()).floatValue()));
                break;
            default:
                PhoneCoolingActivity.onCoolingProgressUpdate((PhoneCoolingActivity) target, animation);
                break;
        }
    }
}
