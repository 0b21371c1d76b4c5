/*
 * Configures an AppAdapter by registering PhotoThumbnailBinder for MediaItem rows, so every
 * MediaItem placed in that adapter is drawn as a thumbnail.
 */
package com.solroto.magnifier.module.photo;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import media.MediaItem;

public final class PhotoAdapterConfigurer extends Lambda implements Function1 {
    /**
     * One shared instance serves every caller, since invoke keeps no state of its own.
     */
    public static final PhotoAdapterConfigurer instance = new PhotoAdapterConfigurer();

    @Override
    public Object invoke(Object adapter) {
        BaseBinderAdapter appAdapter = (AppAdapter) adapter;
        Intrinsics.checkNotNullParameter(appAdapter, "$this$appAdapter");
        appAdapter.addItemBinder(MediaItem.class, new PhotoThumbnailBinder(), null);
        return Unit.INSTANCE;
    }

    public PhotoAdapterConfigurer() {
        super(1);
    }
}
