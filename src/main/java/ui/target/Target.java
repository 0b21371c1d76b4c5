package ui.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import a2.Request2;
import c2.ImageTransition;
import x1.LifecycleListener;

/**
 * Receives one request's size query and load results; onStart, onStop and onDestroy come from
 * LifecycleListener.
 */
public interface Target<R> extends LifecycleListener {
    void getSize(@NonNull SizeCallback cb);

    void setRequest(@Nullable Request2 request);

    void onLoadStarted(@Nullable Drawable placeholder);

    @Nullable
    Request2 getRequest();

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void removeCallback(@NonNull SizeCallback cb);

    void onResourceReady(@NonNull R resource, @Nullable ImageTransition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);
}
