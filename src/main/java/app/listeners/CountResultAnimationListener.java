/*
 * Starts the count-down phase when the animator it listens to ends. It animates the entity's total
 * size down to zero over three seconds while the view's background layout and root layout both
 * fade through three colours. The count-down's end listener gets the view's current innerAnimator,
 * so it can end that set when counting stops. When the animator starts, this listener only
 * schedules a delayed callback.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.bean.CountEntity;

import app.ads2.DelayedCallback;

/**
 * 动画结束后执行数字递减和背景色渐变动画
 */
public class CountResultAnimationListener implements Animator.AnimatorListener {

    public final NotityCleanAnimView view;
    private final CountEntity entity;
    public CountResultAnimationListener(NotityCleanAnimView view, CountEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet innerAnimator;
        innerAnimator = view.innerAnimator;

        float endNumber = 0;

        // Counts from the entity's total size down to endNumber. For a total of 2.6, the text
        // shows 3 at the start and 0 at the end, because CountTextAnimationListener kind 0 rounds
        // each frame.
        ValueAnimator countDown = ObjectAnimator.ofFloat(new float[]{Float.valueOf(entity.getTotalSize()).floatValue(), endNumber});
        countDown.setDuration(3000L);
        entity.getUnit();

        countDown.addUpdateListener(new CountTextAnimationListener(view, 0));

        countDown.addListener(new CleanAnimationEndListener(view, innerAnimator));

        ValueAnimator backgroundFade = ObjectAnimator.ofInt(view.backgroundLayout, "backgroundColor", new int[]{0xffff6862, 0xffffb231, 0xff29cabc});
        backgroundFade.setEvaluator(new ArgbEvaluator());
        backgroundFade.setDuration(1000);
        backgroundFade.setStartDelay(100);
        // The root layout uses the same colours, duration and delay as the background layout, so
        // the two stay in step. Only backgroundFade reports its frames to the colour listener.
        ValueAnimator rootFade = ObjectAnimator.ofInt(view.rootLayout, "backgroundColor", new int[]{0xffff6862, 0xffffb231, 0xff29cabc});
        rootFade.setEvaluator(new ArgbEvaluator());
        rootFade.setDuration(1000);
        rootFade.setStartDelay(100);

        // 动画进度监听
        backgroundFade.addUpdateListener(new ColorAnimationListener(view, 0));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(countDown, backgroundFade, rootFade);
        animatorSet.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

        // 600 ms 后执行延时任务
        Handler firstHandler = new Handler();
        // Runs 600 ms after the listened animator starts, on the Looper of the thread that creates
        // this Handler.
        firstHandler.postDelayed(new DelayedCallback(CountResultAnimationListener.this, 2), 600L);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
