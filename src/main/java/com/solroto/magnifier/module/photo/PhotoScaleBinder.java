package com.solroto.magnifier.module.photo;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaofan.magnifier.databinding.MfItemPhotoScaleBinding;

import app.bridedex.ImageLoader;

import media.MediaItem;

import m5.d;

import binder.BaseItemBinder;

/**
 * Binds one MediaItem to a zoomable PhotoView page, loading the image from the item's path.
 */
public final class PhotoScaleBinder extends BaseItemBinder {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast only holds when this binder is registered on an adapter built with view-binding
        // holders.
        QuickViewBindingItemBinder.BinderVBHolder binderVBHolder = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
        MediaItem mediaItem = (MediaItem) obj;
        d.f(binderVBHolder, "holder");
        d.f(mediaItem, "data");
        PhotoView photoView = ((MfItemPhotoScaleBinding) binderVBHolder.getViewBinding()).photoView;
        d.e(photoView, "photoView");
        // The trailing 14 is passed as given alongside the three null arguments.
        ImageLoader.load(photoView, mediaItem.path, null, null, null, 14);
    }
}
