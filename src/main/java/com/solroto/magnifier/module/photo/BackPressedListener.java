package com.solroto.magnifier.module.photo;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback that forwards the back button to the activity's normal back handling.
 */
public final class BackPressedListener extends Lambda implements Function1 {
    public final ScalePicV2Activity $activity;

    public BackPressedListener(ScalePicV2Activity scalePicV2Activity) {
        super(1);
        this.$activity = scalePicV2Activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj,"it");
        $activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
