package app.font;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

/** Allow to cancel delegating to a {@link TypefaceApplier}. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CancellableTypefaceCallback extends FontCallback {
    /** When set, the applier is no longer called. */
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceApplier applier;

    /**
     * Keeps the fallback typeface so onFailed has something to apply; the applier receives it
     * unchanged.
     */
    public CancellableTypefaceCallback(TypefaceApplier applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    @Override
    public void onFailed(int reason) {
        Typeface typeface = this.typeface;
        // On failure the stored fallback typeface is applied instead, so the applier runs on both
        // outcomes unless cancelled.
        if (!cancelled) {
            applier.apply(typeface);
        }
    }

    @Override
    public void onFontReceived(Typeface typeface, boolean fontResolvedSynchronously) {
        // Cancellation is checked at delivery time, so setting cancelled after the request still
        // suppresses a late result.
        if (!cancelled) {
            applier.apply(typeface);
        }
    }

    /** Rule for applying the passed {@code typeface}. */
    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }
}
