/*
 * Runs the spinning phase of the clean animation. When the listened animator starts, it shows the
 * two ring images and the circle and starts the animator passed in 400 ms later. When the listened
 * animator ends, the inner image turns once in 500 ms while the outer image spins without end. The
 * end of that single turn passes control to CountResultAnimationListener for the count-down. The
 * running set is stored in view.innerAnimator, the field the count-down listener reads.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.bean.CountEntity;

/**
 * 动画开始时显示旋转图片并延时启动传入的动画，结束时启动旋转动画
 */
public class RotationAnimationListener implements Animator.AnimatorListener {

    private final NotityCleanAnimView view;
    private final ObjectAnimator animator;

    public RotationAnimationListener(NotityCleanAnimView view, ObjectAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ImageView outImage = view.outImage;
        ImageView innerImage = view.innerImage;
        CountEntity entity = view.countEntity;

        try {
            ObjectAnimator circleAnimator = ObjectAnimator.ofFloat(
                    innerImage,
                    "rotation",
                    new float[]{0f, 360f});
            ObjectAnimator innerAnimator = ObjectAnimator.ofFloat(innerImage, "rotation", new float[]{
                    0f,
                    360f
            });
            // The outer image turns from -35 to 325 degrees, a full 360-degree turn in each 200 ms
            // cycle, so the repeat shows no visible jump.
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(
                    outImage,
                    "rotation",
                    new float[]{
                            -35f,
                            310f + 15f
                    });
            circleAnimator.setDuration(500L);
            innerAnimator.setDuration(300L);
            // An INFINITE repeat count means the animator repeats forever; the outer ring's is stopped
            // later, when CleanAnimationEndListener calls end on the set that the view keeps.
            innerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            innerAnimator.setInterpolator(new LinearInterpolator());
            outAnimator.setDuration(200L);
            outAnimator.setRepeatCount(ValueAnimator.INFINITE);
            outAnimator.setInterpolator(new LinearInterpolator());
            // The inner image's endless turn is set up here but not started.
            view.innerAnimator = new AnimatorSet();
            view.innerAnimator.playTogether(innerAnimator);
            // Only the single 500 ms turn carries the next listener, so the count-down begins when
            // that turn ends even though the outer ring keeps repeating.
            circleAnimator.addListener(
                    new CountResultAnimationListener(view, entity));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(circleAnimator, outAnimator);
            animatorSet.start();
            // The view keeps the running set, so the count-down's end listener can end the outer ring.
            view.innerAnimator = animatorSet;
        } catch (Exception e) {
            // If building or starting the animators throws, the exception is printed and the
            // count-down never starts, but the images stay visible.
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.outImage.setVisibility(View.VISIBLE);
        view.innerImage.setVisibility(View.VISIBLE);
        view.circleView.setVisibility(View.VISIBLE);
        // Counts the 400 ms from the start of the listened animator, not from its end.
        new Handler().postDelayed(new DelayedAnimatorStarter(animator, 0), 400L);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
