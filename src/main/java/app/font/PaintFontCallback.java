/*
 * Wraps another font callback so that a received typeface is first applied to a text paint through
 * a text appearance and then passed on. Failures go straight to the delegate with the same reason
 * code.
 */
package app.font;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.google.android.material.resources.TextAppearance;

public class PaintFontCallback extends FontCallback {
	public final TextAppearance fontResolver;
	public final TextPaint paint;
	public final FontCallback delegate;

	public PaintFontCallback(TextAppearance resolver, TextPaint paint, FontCallback callback) {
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
		// The paint is updated before the delegate runs, so the delegate already sees the paint
		// measured with the new typeface.
		fontResolver.updateTextPaintMeasureState(paint, typeface);
		delegate.onFontReceived(typeface, fontResolvedSynchronously);
	}
}
