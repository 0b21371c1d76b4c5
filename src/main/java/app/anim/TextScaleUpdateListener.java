/*
 * Routes each animation frame by kind: 0 scales a PositionTarget by the animated Float, and any
 * other kind forwards the target and animator to the cooling activity's static temperature
 * callback.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;

import widget.PositionTarget;

public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public TextScaleUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                PositionTarget positionTarget = ((PositionTarget) target);
                if (target != null) {
                    float scale = (Float) animation.getAnimatedValue();
                    positionTarget.setScale(scale);
                }
                break;
            }
            // Default catches every kind except 0, so the target must then be a
            // PhoneCoolingActivity or null, or the cast throws.
            default:
                PhoneCoolingActivity.onTemperatureUpdate((PhoneCoolingActivity) target, animation);
                break;
        }
    }
}
