/*
 * Passes an error with a fixed code and message to a SplashAdLoader's listener, if it has one, as
 * a task to post.
 */
package ui.dispatch;

import adcore.AdError;
import app.adcore.AdEventListener;

public final class CallbackRunnable implements Runnable {
    public final SplashAdLoader loader;

    public final int code;
    public final String message;

    /**
     * The listener is read when the task runs, not when it is built, so one set after posting
     * still gets the error.
     */
    public final void run() {
        AdEventListener listener = this.loader.listener;
        if (listener != null) {
            listener.onAdError(new AdError(this.code, this.message));
        }
    }

    public CallbackRunnable(SplashAdLoader loader, int code, String message) {
        this.loader = loader;
        this.code = code;
        this.message = message;
    }
}
