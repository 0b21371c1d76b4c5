/*
 * Base Glide target that puts load results into an ImageView. Placeholder, error and cleared
 * drawables are set directly, while a ready resource goes through setResource, which delegates
 * display to the subclass's setImage and keeps the resource if it is Animatable. That animation
 * starts when shown and then follows the target's onStart and onStop.
 */
package ui.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    @Nullable
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        setResource(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadCleared(errorDrawable);
        if (this.animatable != null) {
            this.animatable.stop();
        }

        setResource(null);
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Stops the current animation before replacing the image, then drops it through
        // setResource(null) and shows the placeholder.
        super.onLoadCleared(placeholder);
        if (this.animatable != null) {
            this.animatable.stop();
        }
        setResource(null);
        view.setImageDrawable(placeholder);
    }


    /**
     * Success and clearing both pass through here, so animatable reflects the last resource shown,
     * and a null or non-animated resource drops it.
     */
    public final void setResource(@Nullable Z resource) {
        setImage(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable)resource;
            animatable.start();
        } else {
            animatable = null;
        }

    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    public abstract void setImage(@Nullable Z resource);

}
