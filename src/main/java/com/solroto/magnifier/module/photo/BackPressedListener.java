/*
 * Wraps the activity's back action as a one-argument Kotlin function, so tapping an image view
 * behaves like pressing the system back key in ScalePicV2Activity.
 */
package com.solroto.magnifier.module.photo;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressedListener extends Lambda implements Function1 {
    public final ScalePicV2Activity activity;

    public BackPressedListener(ScalePicV2Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        // The cast throws ClassCastException if the clicked view is not an ImageView.
        Intrinsics.checkNotNullParameter((ImageView) view,"it");
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
