package com.solroto.magnifier.module.photo;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import jb.k;

import media.MediaItem;

import m5.d;

import tb.l_2;

import ub.i;

/**
 * Shared single instance that registers the thumbnail binder for MediaItem rows on an adapter.
 */
public final class PhotoAdapterConfigurer extends i implements l_2 {
    public static final PhotoAdapterConfigurer instance = new PhotoAdapterConfigurer();

    @Override
    public Object invoke(Object obj) {
        BaseBinderAdapter appAdapter = (AppAdapter) obj;
        d.f(appAdapter, "$this$appAdapter");
        // Each item class maps to one binder, so MediaItem rows always render as thumbnails here.
        appAdapter.addItemBinder(MediaItem.class, new PhotoThumbnailBinder(), null);
        return k.a;
    }

    public PhotoAdapterConfigurer() {
        super(1);
    }
}
