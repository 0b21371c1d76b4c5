/*
 * Opens the image picker when an image view is tapped, using the activity's pickLauncher with the
 * intent returned by getPickIntent.
 */
package com.solroto.magnifier.module.photo;

import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickImageClickListener extends Lambda implements Function1 {
    public final ScalePicV2Activity activity;

    public PickImageClickListener(ScalePicV2Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((ImageView) view,"it");
        ActivityResultLauncher activityResultLauncher = activity.pickLauncher;
        // A null launcher means the property was never assigned. The call then throws an
        // uninitialized-property error naming pickLauncher, so the throw null after it is never
        // reached.
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickLauncher");
            throw null;
        }
        activityResultLauncher.launch(activity.getPickIntent());
        return Unit.INSTANCE;
    }
}
