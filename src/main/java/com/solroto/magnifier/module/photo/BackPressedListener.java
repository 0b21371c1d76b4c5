package com.solroto.magnifier.module.photo;

import android.widget.ImageView;

import jb.k;

import m5.d;

import tb.l_2;

import ub.i;

/**
 * Click callback that forwards the back button to the activity's normal back handling.
 */
public final class BackPressedListener extends i implements l_2 {
    public final ScalePicV2Activity $activity;

    public BackPressedListener(ScalePicV2Activity scalePicV2Activity) {
        super(1);
        this.$activity = scalePicV2Activity;
    }

    @Override
    public Object invoke(Object obj) {
        d.f((ImageView) obj,"it");
        $activity.onBackPressed();
        return k.a;
    }
}
