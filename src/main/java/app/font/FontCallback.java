/*
 * Callback contract for font loading: implementations get a failure code or the resolved typeface.
 */
package app.font;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FontCallback {
	public abstract void onFailed(int code);

	public abstract void onFontReceived(Typeface typeface, boolean fontResolvedSynchronously);
}
