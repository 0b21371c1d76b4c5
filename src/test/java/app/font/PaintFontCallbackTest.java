/*
 * Checks that PaintFontCallback, on receiving a font, sets it on the TextPaint before it tells the
 * delegate, and that it passes a failure code through unchanged.
 */
package app.font;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaintFontCallbackTest {

    @Test
    public void aReceivedFontReachesThePaintBeforeTheDelegate() {
        final TextPaint paint = new TextPaint();
        final List<Object> heard = new ArrayList<>();
        FontCallback delegate = new FontCallback() {
            @Override public void onFailed(int code) { heard.add(code); }
            // Records whether the paint already holds the typeface when the delegate is called,
            // which proves the order.
            @Override public void onFontReceived(Typeface typeface, boolean sync) { heard.add(paint.getTypeface() == typeface); }
        };
        TextAppearance appearance = new TextAppearance(RuntimeEnvironment.getApplication(), android.R.style.TextAppearance);
        PaintFontCallback callback = new PaintFontCallback(appearance, paint, delegate);
        callback.onFontReceived(Typeface.MONOSPACE, true);
        callback.onFailed(-3);
        // The first entry is true because the paint had MONOSPACE by then; the second is the
        // failure code -3, passed through unchanged.
        assertEquals(true, heard.get(0));
        assertEquals(-3, heard.get(1));
    }
}
