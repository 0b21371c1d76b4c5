/*
 * Binds a MediaItem to a zoomable PhotoView row: each time the adapter binds a row, it loads the
 * image at the item's path into that row's view.
 */
package com.solroto.magnifier.module.photo;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.github.chrisbanes.photoview.PhotoView;
import com.solroto.app.databinding.MfItemPhotoScaleBinding;

import app.bridedex.ImageLoader;

import media.MediaItem;

import kotlin.jvm.internal.Intrinsics;

import binder.BaseItemBinder;

public final class PhotoScaleBinder extends BaseItemBinder<MediaItem, MfItemPhotoScaleBinding> {
    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<MfItemPhotoScaleBinding> holder, MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(mediaItem, "data");
        // The view comes from the holder's binding, so a recycled holder reuses the same PhotoView
        // and gets the new item's image.
        PhotoView photoView = holder.getViewBinding().photoView;
        Intrinsics.checkNotNullExpressionValue(photoView, "photoView");
        ImageLoader.load(photoView, mediaItem.path);
    }
}
