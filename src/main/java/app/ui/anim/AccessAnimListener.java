/*
 * Animator update listener that, depending on type, resizes either a phone cooling screen's cover
 * or an access animation view's container on each frame.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.widget.AccessAnimView;

public final class AccessAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;
    public final RelativeLayout.LayoutParams params;

    public AccessAnimListener(Object target, RelativeLayout.LayoutParams params, int type) {
        this.type = type;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Type 0 expects target to be a PhoneCoolingActivity and delegates to it; any other type
        // expects an AccessAnimView, and the animator must produce Integer values or the cast
        // fails.
        switch (type) {
            case 0:
                PhoneCoolingActivity.updateCoverHeight((PhoneCoolingActivity) target, params, animation);
                return;
            default:
                AccessAnimView view = (AccessAnimView) target;
                // 按动画当前值更新高度
                params.height = (Integer) animation.getAnimatedValue();
                view.animContainer.setLayoutParams(params);
        }
    }
}
