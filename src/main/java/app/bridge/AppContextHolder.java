package app.bridge;

import android.annotation.SuppressLint;
import android.content.Context;

import app.store.Cache;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    /**
     * Null because only the static members are used.
     */
    public static final AppContextHolder INSTANCE = null;
    public static final Cache store = new Cache();
    public static Context appContext;

    /**
     * Throws if called before appContext is assigned; Intrinsics signals the uninitialized property and
     * does not return.
     */
    public static final Context getContext() {
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }
}
