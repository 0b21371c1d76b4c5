package com.solroto.magnifier.module.photo;

import android.widget.TextView;

import jb.k;

import m5.d;

import tb.l_2;

import ub.i;

/**
 * Click callback for the delete button, removing whatever photo the fragment currently shows.
 */
public final class DeleteClickListener extends i implements l_2 {
    public final PicScaleFragment $fragment;

    public DeleteClickListener(PicScaleFragment fragment) {
        super(1);
        this.$fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws if the clicked view is null.
        d.f((TextView) obj,"it");
        $fragment.delCurrentPhoto();
        return k.a;
    }
}
