/*
 * Checks the status bar helpers on a Robolectric activity: the bar is first made transparent, then
 * dark icons are switched on and off, and each step is read back from the window's color and the
 * decor view's system UI flags.
 */
package app.bridedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    @Test
    public void transparentBarThenDarkIcons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusBarUtils.setStatusBarTransparent(activity);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        View decor = activity.getWindow().getDecorView();
        assertTrue(StatusBarUtils.setStatusBarDark(activity, true));
        // Each check masks out one flag from the visibility bits, so other flags set by either
        // call cannot affect the result.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtils.setStatusBarDark(activity, false);
        // Turning dark icons off must clear the light-status-bar bit; the mask shows that bit
        // alone is now zero.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
