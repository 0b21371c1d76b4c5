package ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import ui.listener.ClickDispatcher;

/**
 * Click helpers of the magnifier screens.
 */
public final class ClickUtils {
    /**
     * Static helpers only; no instances.
     */
    private ClickUtils() {
    }

    /**
     * Runs block with the clicked view; a second tap within 300 ms is dropped (ui.listener.ClickDispatcher).
     */
    public static <T extends View> void bindClick(T view, Function1<? super T, Unit> block) {
        // A new Ref.LongRef per call keeps each view's last-click time separate.
        view.setOnClickListener(new ClickDispatcher(new Ref.LongRef(), block, 2));
    }
}
