/*
 * Makes a view visible at the moment an animation starts, so it stays hidden through any start
 * delay. The presenter argument is not kept.
 */
package app.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowOnStartListener extends AnimatorListenerAdapter {

    public final View view;

    public ShowOnStartListener(PhoneCleanPresenter showOnStartPresenter, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }

}
