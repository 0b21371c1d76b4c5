/*
 * Shows a loaded Drawable in the ImageView; a null resource passes the cast and clears the current
 * drawable.
 */
package ui.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class ImageViewDrawableTarget extends ImageViewTarget {

    public ImageViewDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setImage(@Nullable Object resource) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) view).setImageDrawable(drawable);
    }
}
