/*
 * Animator update listener that forwards each frame to a static update method of one of two
 * activities, chosen by type.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperSavingNowActivity;

public final class ActivityAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;
    public final RelativeLayout.LayoutParams params;

    public ActivityAnimListener(AppCompatActivity activity, RelativeLayout.LayoutParams params, int type) {
        this.type = type;
        this.target = activity;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Type 0 casts target to PhoneCoolingActivity to update its top height; every other type
        // casts it to PhoneSuperSavingNowActivity, so the activity passed in must match the type.
        switch (this.type) {
            case 0:
                PhoneCoolingActivity.updateTopHeight((PhoneCoolingActivity) this.target, this.params, animation);
                break;
            default:
                PhoneSuperSavingNowActivity.updateSavingAnim((PhoneSuperSavingNowActivity) this.target, this.params, animation);
        }
    }
}
