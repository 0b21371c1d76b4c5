package app.bridedex;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views, off the main thread.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Shows the picture at model (a file path or a content uri) in view, fitted to the view's size.
     */
    public static void load(ImageView view, Object model) {
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view.
        Glide.with(view).load(model).into(view);
    }
}
