package ui;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View helpers of the magnifier screens.
 */
public final class DimensionUtils {
    /** A second click within this many milliseconds of the last handled one is dropped. */
    private static final long SINGLE_CLICK_INTERVAL = 500L;

    private DimensionUtils() {
    }

    /**
     * Runs block with the clicked view; a second tap within half a second is dropped.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> void bindClick(T view, Function1<? super T, Unit> block) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = -SINGLE_CLICK_INTERVAL;

            @Override
            public void onClick(View clicked) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime >= SINGLE_CLICK_INTERVAL) {
                    lastClickTime = now;
                    block.invoke((T) clicked);
                }
            }
        });
    }
}
