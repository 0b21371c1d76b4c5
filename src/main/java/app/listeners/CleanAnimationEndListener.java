/*
 * Runs when the count-down ends. It ends the animator set it was given and moves the view to its
 * finished state. On Build.VERSION_CODES.N and later it hides the images, the count and the
 * circle, shows the finish layout, and plays a lottieView animation whose own listener later
 * reports start and end to the activity. On older versions it skips that animation and asks the
 * activity to show the finish view at once.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

/**
 * 数字动画结束后播放清理完成动画，低版本直接显示完成页面
 */
public class CleanAnimationEndListener implements Animator.AnimatorListener {

    private final NotityCleanAnimView view;
    private final AnimatorSet set;

    public CleanAnimationEndListener(NotityCleanAnimView view, AnimatorSet set) {
        this.view = view;
        this.set = set;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The set may be null. When it is given, end() jumps it and its children to their final
        // values.
        if (set != null) {
            set.end();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.innerImage.setVisibility(View.GONE);
            view.outImage.setVisibility(View.GONE);
            view.countLayout.setVisibility(View.GONE);
            view.circleView.setVisibility(View.GONE);
            view.finishLayout.setVisibility(View.VISIBLE);
            view.lottieView.setAnimation("anim/yindao2.json");
            view.lottieView.setImageAssetsFolder("anim/game_yindao2");
            // The listener is added before playAnimation, which can report the start at once.
            view.lottieView.addAnimatorListener(new CleanFinishAnimationListener(view));
            view.lottieView.playAnimation();

        } else {
            // Assumes animationListener is a NotifyCleanDetailActivity.CleanAnimListener; any
            // other type throws ClassCastException.
            if (view.animationListener != null) {
                ((NotifyCleanDetailActivity.CleanAnimListener)view.animationListener).activity.showCleanFinishView();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Below N there is no lottieView step, so the activity's start hook is called here, when
        // the count-down starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (view.animationListener != null) {
                ((NotifyCleanDetailActivity.CleanAnimListener)view.animationListener).onAnimationStart();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
