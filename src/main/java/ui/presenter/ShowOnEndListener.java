package ui.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

public class ShowOnEndListener extends AnimatorListenerAdapter {
    public final RelativeLayout target;
    public final View target2;
    public final View view;

    /**
     * The presenter argument is not stored; all three views become visible only when the animation
     * ends.
     */
    public ShowOnEndListener(FileScanPresenter presenter, RelativeLayout relativeLayout, View view, View view2) {
        super();
        this.target = relativeLayout;
        this.target2 = view;
        this.view = view2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.target.setVisibility(View.VISIBLE);
        this.target2.setVisibility(View.VISIBLE);
        this.view.setVisibility(View.VISIBLE);
    }
}
