/*
 * Ends the widget's accelerate animation by opening the finish screen and closing the animation
 * activity, so Back does not return to the animation.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.solroto.clean.ui.accwidget.AccDesktopAnimationActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;

/**
 * When the widget's accelerate animation ends: its result page replaces it.
 */
public class DesktopAnimationListener extends AnimatorListenerAdapter {
    public final AccDesktopAnimationActivity activity;

    public DesktopAnimationListener(AccDesktopAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Started before finish, so the result screen is launched from a still-live activity.
        activity.startActivity(new Intent(activity, AccDesktopCleanFinishActivity.class));
        activity.finish();
    }
}
