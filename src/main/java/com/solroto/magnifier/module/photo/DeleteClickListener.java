/*
 * Click handler for a text view that asks the given PicScaleFragment to delete the photo it
 * currently shows, then returns Unit as the function result.
 */
package com.solroto.magnifier.module.photo;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteClickListener extends Lambda implements Function1 {
    public final PicScaleFragment fragment;

    public DeleteClickListener(PicScaleFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((TextView) view,"it");
        fragment.delCurrentPhoto();
        return Unit.INSTANCE;
    }
}
