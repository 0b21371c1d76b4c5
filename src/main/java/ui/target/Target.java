/*
 * Contract for a Glide-style load target: Glide asks it for a size, stores its request on it, and
 * reports load start, failure, success and clearing, while LifecycleListener adds start, stop and
 * destroy callbacks.
 */
package ui.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener {
    void getSize(@NonNull SizeReadyCallback cb);

    void setRequest(@Nullable Request request);

    void onLoadStarted(@Nullable Drawable placeholder);

    @Nullable
    Request getRequest();

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void removeCallback(@NonNull SizeReadyCallback cb);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);
}
