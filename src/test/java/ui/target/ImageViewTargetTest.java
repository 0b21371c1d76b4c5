/*
 * Robolectric checks of Glide targets that show results in an ImageView. The bitmap target wraps
 * the bitmap in a drawable, and the drawable target sets the drawable and runs any Animatable with
 * the target's onStart and onStop. SizedTarget is checked to ask Glide for the image's original
 * size.
 */
package ui.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTargetTest {

    /**
     * A plain color drawable that only records start and stop, so the test can see when the target
     * runs the animation.
     */
    static class Spinner extends ColorDrawable implements Animatable {
        boolean running;
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
    }

    @Test
    public void resultsGoIntoTheImageViewAndAnimationsFollowTheLifecycle() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A null transition makes the target set the result at once.
        new ImageViewBitmapTarget(view).onResourceReady(bitmap, null);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());

        ImageViewDrawableTarget target = new ImageViewDrawableTarget(view);
        Spinner spinner = new Spinner();
        target.onResourceReady(spinner, null);
        assertSame(spinner, view.getDrawable());
        // An Animatable result starts as soon as it is set.
        assertTrue(spinner.running);
        target.onStop();
        assertFalse(spinner.running);
        target.onStart();
        // onStop and onStart pause and resume the current animation.
        assertTrue(spinner.running);

        Drawable placeholder = new ColorDrawable(0xFF00FF00);
        target.onLoadCleared(placeholder);
        assertFalse(spinner.running);
        assertSame(placeholder, view.getDrawable());
        // Clearing stops the animation, shows the placeholder and drops the animatable, so a later
        // onStart cannot restart it.
        assertNull(target.animatable);
    }

    @Test
    public void sizedTargetAsksForTheOriginalSize() {
        SizedTarget<Bitmap> target = new SizedTarget<Bitmap>() {
            @Override public void onLoadFailed(Drawable errorDrawable) { }
            @Override public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) { }
        };
        // Both entries start at 0, not SIZE_ORIGINAL, so the asserts pass only if getSize calls
        // back before returning.
        final int[] size = new int[2];
        target.getSize((width, height) -> { size[0] = width; size[1] = height; });
        assertEquals(Target.SIZE_ORIGINAL, size[0]);
        assertEquals(Target.SIZE_ORIGINAL, size[1]);
    }
}
