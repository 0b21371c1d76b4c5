package app.bridedex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.bridge.AppContextHolder;

/**
 * Reuses one Toast so quick repeated messages replace the text instead of stacking.
 */
public class ToastUtils {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Toast toast;

    public static void showToastRes(final int resId) {
        showToastText(AppContextHolder.getContext().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Empty text or a missing context is silently ignored.
     */
    public static void showToastText(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        // The toast is made and changed on the main looper only, so a thread without a looper
        // hands the call over to it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showToastText(text, duration));
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(AppContextHolder.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        // Showing is deferred 50 ms on the main looper.
        handler.postDelayed(new ToastShowTask(), 50L);
    }
}
