/*
 * Shows a loaded Bitmap in the ImageView; setImage casts the resource, so a null clears the image.
 */
package ui.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewBitmapTarget extends ImageViewTarget {

    public ImageViewBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setImage(Object resource) {
        Bitmap bitmap = (Bitmap) resource;

        ((ImageView) view).setImageBitmap(bitmap);
    }
}
