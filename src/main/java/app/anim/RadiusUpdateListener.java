/*
 * Forwards each animation frame by the kind fixed at construction: kind 0 sets a RadiusTarget's
 * radius from the animated Float, and every other kind passes the target and animator to the
 * cooling activity's static snow-rotation callback.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;

import widget.RadiusTarget;

public final class RadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public RadiusUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                RadiusTarget radiusTarget = ((RadiusTarget) target);
                // A null target makes kind 0 a no-op, because the cast above lets null through.
                if (target != null) {
                    float radius = (Float) animation.getAnimatedValue();
                    radiusTarget.setRadius(radius);
                }
                break;
            }
            default:
                PhoneCoolingActivity.onSnowRotationUpdate((PhoneCoolingActivity) target, animation);
                break;
        }
    }
}
