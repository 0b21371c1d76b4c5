/*
 * Lets a dialog react to touches outside its content. Touches inside the content view pass through
 * untouched. Any other touch is copied, rewritten so the dialog treats it as an outside touch, and
 * handed to Dialog.onTouchEvent.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogTouchListener implements View.OnTouchListener {

    @NonNull public final Dialog dialog;

    public final int left;

    public final int top;

    public final int touchSlop;

    public DialogTouchListener(@NonNull Dialog dialog, @NonNull Rect windowBounds) {
        this.dialog = dialog;
        // The window's left and top are kept so that onTouch can shift the content view's bounds
        // by them.
        left = windowBounds.left;
        top = windowBounds.top;
        ViewConfiguration viewConfig = ViewConfiguration.get(this.dialog.getContext());
        touchSlop = viewConfig.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // Content bounds shifted by the window offset. For example, left 10, top 20 and content at
        // (0, 50) sized 300x400 give the rectangle from (10, 70) to (310, 470).
        RectF rect = new RectF(left + contentView.getLeft(), top + contentView.getTop(),
                left + contentView.getLeft() + contentView.getWidth(),
                top + contentView.getTop() + contentView.getHeight());

        if (rect.contains(event.getX(), event.getY())) {
            // Returning false leaves touches inside the content to normal view handling.
            return false;
        }

        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before Android P the copy becomes an ACTION_DOWN at (-touchSlop - 1, -touchSlop - 1),
        // one pixel past the slop margin above and left of the window, so the dialog's
        // outside-touch check counts it. With a slop of 16 that point is (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();

        return dialog.onTouchEvent(outsideEvent);
    }
}
