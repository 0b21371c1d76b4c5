/*
 * Exercises IconLoader's background icon load, its cache, and its check that a view still wants
 * the path when a load completes. The first test polls for up to five seconds, idling the main
 * looper between sleeps because the bitmap is set on the view through that looper. The second test
 * runs an IconLoadTask directly for an earlier path after the view has been rebound to an empty
 * path, and the view must not receive that bitmap.
 */
package app.bridedex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.bridge.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class IconLoaderTest {

    @Test
    public void unknownPackageGetsTheBundledIconFromTheBackgroundAndIsCached() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        IconLoader loader = IconLoader.getInstance();
        loader.load("com.example.not.installed", view);

        long end = System.currentTimeMillis() + 5000;
        // Stops once a bitmap is shown or five seconds pass; the assert that follows fails on
        // timeout.
        while (!(view.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        // The cache is keyed by the package name string.
        Bitmap cached = (Bitmap) loader.cache.get("com.example.not.installed");
        assertNotNull(cached);

        // a path loaded before is shown at once from the cache
        ImageView other = new ImageView(RuntimeEnvironment.getApplication());
        loader.load("com.example.not.installed", other);
        // The second view holds the very same Bitmap instance, so the cached one was reused rather
        // than loaded again.
        assertTrue(((BitmapDrawable) other.getDrawable()).getBitmap() == cached);
    }

    @Test
    public void aViewReboundToNoPathKeepsTheDefaultIcon() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        IconLoader loader = IconLoader.getInstance();
        loader.load("com.example.earlier", view);
        loader.load("", view);
        // the earlier path's load ends after the rebind
        new IconLoadTask(loader, "com.example.earlier", view).run();
        ShadowLooper.idleMainLooper();
        assertFalse(view.getDrawable() instanceof BitmapDrawable);
    }
}
