package app.clean;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that never consumes an event, returning false so the view's normal touch handling
 * still runs.
 */
public final class NoopTouchListener implements View.OnTouchListener {
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    public static final NoopTouchListener instance = new NoopTouchListener();
}
