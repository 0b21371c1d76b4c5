/*
 * Draws a progress ring and animates it. animateProgress runs a ValueAnimator from 0 to the
 * target, storing each value in progress and redrawing. onDraw turns progress into an arc over a
 * full grey track, and the listener is called once the animation ends.
 */
package com.solroto.clean.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills to a percentage: a grey track with a blue arc from the top, clockwise.
 */
public class CircleProgressView extends View {

    public interface OnProgressFinishListener {
        void onFinished();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int progress;
    public OnProgressFinishListener listener;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style makes drawArc draw the ring's line rather than filled wedges.
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnProgressFinishListener(OnProgressFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the ring from empty to progress percent over duration ms, then tells the listener.
     */
    public void animateProgress(int progress, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            // Each frame stores the animated value and invalidates, so onDraw repaints with it.
            this.progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke and bounds are worked out from the current size on every draw. A view 240 px wide
        // gets a 20 px stroke and an oval inset by 10 px, so the stroke's outer edge meets the
        // view's edge.
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        // The single paint is recoloured between the track and the arc. Angle 0 is three o'clock
        // and sweeps go clockwise, so the start of -90 is the top. Progress 25 sweeps 90 degrees,
        // which ends at three o'clock.
        paint.setColor(0xFF1E88E5);
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
