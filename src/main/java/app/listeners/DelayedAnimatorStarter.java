/*
 * A Runnable that starts the stored ObjectAnimator when it runs; Handler.postDelayed uses it to
 * begin an animation after a pause. Every kind value starts the animator the same way.
 */
package app.listeners;

import android.animation.ObjectAnimator;

public final class DelayedAnimatorStarter implements Runnable {
    private final ObjectAnimator animator;
    private final int kind;

    public DelayedAnimatorStarter(ObjectAnimator animator, int kind) {
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            default:
                animator.start();
                break;
        }
    }
}
