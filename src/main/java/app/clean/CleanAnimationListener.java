/*
 * When an animation ends, re-enables the delete action and shows the clean button on the
 * presenter's view, which must be a PhoneCleanActivity; both steps are skipped once that activity
 * is finishing, so a closing screen isn't touched.
 */
package app.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

public class CleanAnimationListener extends AnimatorListenerAdapter {

    public final PhoneCleanPresenter presenter;

    public CleanAnimationListener(PhoneCleanPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!((PhoneCleanActivity) presenter.view).isFinishing()) {
            ((PhoneCleanActivity) presenter.view).setCanClickDelete(true);
            ((PhoneCleanActivity) presenter.view).showCleanButton();
        }
    }
}
