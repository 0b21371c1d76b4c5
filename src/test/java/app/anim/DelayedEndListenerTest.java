/*
 * Measures how long DelayedEndListener and LongDelayedEndListener wait after an animation ends
 * before starting it again. It counts onAnimationStart calls while advancing the main looper's
 * clock a millisecond at the boundary. startsOf attaches the counter before the listener under
 * test, so the first explicit start counts as one. The checks show a restart at 400 ms for the
 * ordinary listener and at 1200 ms for the long one, with none a millisecond earlier.
 */
package app.anim;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DelayedEndListenerTest {

    private static int[] startsOf(ValueAnimator animator) {
        // A one-element array, so the anonymous listener can change a count that the caller still
        // reads.
        final int[] starts = {0};
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                starts[0]++;
            }
        });
        return starts;
    }

    @Test
    public void anEndedAnimationStartsAgainAfterThePause() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        int[] starts = startsOf(animator);
        animator.addListener(new DelayedEndListener());
        animator.start();
        animator.end();
        ShadowLooper.idleMainLooper(399, TimeUnit.MILLISECONDS);
        assertEquals(1, starts[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, starts[0]);
        // Listeners are removed before cancel, because cancel reports an end to its listeners and
        // the listener under test could then schedule another start.
        animator.removeAllListeners();
        animator.cancel();

        ValueAnimator slow = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        int[] slowStarts = startsOf(slow);
        slow.addListener(new LongDelayedEndListener());
        slow.start();
        slow.end();
        ShadowLooper.idleMainLooper(1199, TimeUnit.MILLISECONDS);
        assertEquals(1, slowStarts[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, slowStarts[0]);
        slow.removeAllListeners();
        slow.cancel();
    }
}
