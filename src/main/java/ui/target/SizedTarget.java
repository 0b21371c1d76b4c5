/*
 * Partial Glide target that asks for the original image size: getSize answers at once with
 * Integer.MIN_VALUE for both sides, the value Glide treats as its original-size marker. It stores
 * the request Glide assigns and ignores lifecycle, start and clear callbacks, leaving result and
 * failure handling to subclasses.
 */
package ui.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {

    @Nullable
    public Request request;
    public final int width;
    public final int height;

    public SizedTarget() {
        // Both dimensions are Integer.MIN_VALUE; the constructor throws only if Util rejects that
        // pair.
        int width = Integer.MIN_VALUE;
        // Glide's dimension check accepts the original-size marker, so this passes for the fixed
        // value.
        if (!Util.isValidDimensions(width, width)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: " + width + " and height: " + width);

        } else {
            this.width = width;
            this.height = width;
        }
    }


    /**
     * Answers synchronously.
     */
    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        cb.onSizeReady(this.width, this.height);
    }

    /**
     * Nothing to remove, since getSize answers synchronously and never keeps the callback.
     */
    @Override
    public final void removeCallback(@NonNull SizeReadyCallback cb) {
    }


    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public void onStart() {
        // ignore
    }

    @Override
    public void onStop() {
        // ignore
    }

    @Override
    public void onDestroy() {
        // ignore
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // ignore
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // ignore
    }


}
