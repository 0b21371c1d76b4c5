/*
 * Converts dp to pixels and reads the screen height from ContextHolder's display metrics.
 */
package app.util;

import app.bridedex.ContextHolder;

/**
 * Sizes on the app's display.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(float dp) {
        // The added 0.5 rounds to nearest before the cast truncates: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * ContextHolder.getDisplayMetrics().density + 0.5f);
    }

    public static int screenHeight() {
        return ContextHolder.getDisplayMetrics().heightPixels;
    }
}
