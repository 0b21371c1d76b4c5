package app.font;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

/**
 * Applies a received typeface to the paint before forwarding both outcomes to the delegate.
 */
public class PaintFontCallback extends FontCallback {
	public final TextStyle fontResolver;
	public final TextPaint paint;
	public final FontCallback delegate;

	public PaintFontCallback(TextStyle resolver, TextPaint paint, FontCallback callback) {
		fontResolver = resolver;
		this.paint = paint;
		delegate = callback;
	}

	@Override
	public void onFailed(int reason) {
		delegate.onFailed(reason);
	}

	@Override
	public void onFontReceived(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
		// The paint is updated first, so the delegate already sees the new typeface when it is
		// notified.
		fontResolver.applyTypeface(paint, typeface);
		delegate.onFontReceived(typeface, fontResolvedSynchronously);
	}
}
