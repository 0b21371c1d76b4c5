/*
 * Tests ElevationOverlayProvider. Under a dark Material theme it lightens the surface color more
 * as elevation grows, keeps the input's alpha, and leaves other colors and zero elevation alone.
 * Under a light theme it is disabled and returns the surface color unchanged.
 */
package app.ui.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.opip.tool.R;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {

    /**
     * Wraps the application context in the given theme, so the provider reads that theme's
     * attributes.
     */
    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    @Test
    public void darkThemeLightensTheSurfaceByElevation() {
        ElevationOverlayProvider provider = new ElevationOverlayProvider(themed(R.style.Theme_MaterialComponents));
        assertTrue(provider.enabled);
        int surface = provider.surfaceColor;
        // Elevation is passed in pixels, so the dp values are multiplied by the display density: 8
        // dp here and 24 dp next.
        int raised = provider.compositeOverlayColor(surface, 8 * provider.displayDensity);
        int higher = provider.compositeOverlayColor(surface, 24 * provider.displayDensity);
        // The red channel serves as a gauge of lightening: higher elevation must give a higher red
        // value.
        assertTrue(Color.red(raised) > Color.red(surface));
        assertTrue(Color.red(higher) > Color.red(raised));
        // the input's alpha is kept
        int translucent = Color.argb(0x80, Color.red(surface), Color.green(surface), Color.blue(surface));
        assertEquals(0x80, Color.alpha(provider.compositeOverlayColor(translucent, 8 * provider.displayDensity)));
    }

    @Test
    public void otherColorsZeroElevationAndLightThemeAreLeftAlone() {
        ElevationOverlayProvider dark = new ElevationOverlayProvider(themed(R.style.Theme_MaterialComponents));
        // Red is not the surface color, so it comes back exactly as it went in.
        assertEquals(Color.RED, dark.compositeOverlayColor(Color.RED, 8 * dark.displayDensity));
        // Zero elevation adds no overlay.
        assertEquals(dark.surfaceColor, dark.compositeOverlayColor(dark.surfaceColor, 0));

        ElevationOverlayProvider light = new ElevationOverlayProvider(themed(R.style.Theme_MaterialComponents_Light));
        assertFalse(light.enabled);
        assertEquals(light.surfaceColor, light.compositeOverlayColor(light.surfaceColor, 8 * light.displayDensity));
        // The two themes give different surface colors, so the light case does not pass just
        // because it shares the dark theme's surface.
        assertNotEquals(dark.surfaceColor, light.surfaceColor);
    }
}
