package com.solroto.magnifier.module.photo;

import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import jb.k;

import m5.d;

import tb.l_2;

import ub.i;

/**
 * Click callback that opens the image picker through the activity's result launcher.
 */
public final class PickImageClickListener extends i implements l_2 {
    public final ScalePicV2Activity $activity;

    public PickImageClickListener(ScalePicV2Activity scalePicV2Activity) {
        super(1);
        this.$activity = scalePicV2Activity;
    }

    @Override
    public Object invoke(Object obj) {
        d.f((ImageView) obj,"it");
        ActivityResultLauncher activityResultLauncher = $activity.pickLauncher;
        // The launcher must be registered before any click; if it is still null this throws
        // instead of launching.
        if (activityResultLauncher == null) {
            d.n("pickLauncher");
            throw null;
        }
        activityResultLauncher.launch($activity.getPickIntent());
        return k.a;
    }
}
