/*
 * Draws one MediaItem as a rounded thumbnail and marks a selected item with a border in the app's
 * main colour. A tap is wired to ThumbnailClickAction, which receives this binder and the item.
 */
package com.solroto.magnifier.module.photo;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import ui.ClickUtils;

import cn.opip.tool.R;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solroto.app.databinding.MfItemPhotoThumbnailBinding;

import app.bridedex.ImageLoader;

import media.MediaItem;
import media.ThumbnailClickAction;

import kotlin.jvm.internal.Intrinsics;

import binder.BaseItemBinder;

public final class PhotoThumbnailBinder extends BaseItemBinder<MediaItem, MfItemPhotoThumbnailBinding> {
    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<MfItemPhotoThumbnailBinding> holder, MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(mediaItem, "data");
        RoundedImageView roundedImageView = holder.getViewBinding().ivThumbnail;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "");
        // Loading runs on every bind, so a recycled holder always requests the current item's
        // image.
        ImageLoader.load(roundedImageView, mediaItem.path);
        // The border colour is transparent, so unselected thumbnails show no visible
        // border without changing its width.
        roundedImageView.setBorderColor(mediaItem.selected ? ContextCompat.getColor(roundedImageView.getContext(), R.color.main_color) : Color.TRANSPARENT);
        // A fresh action carrying this item is created on every bind, so the tap acts on the item
        // the holder now shows.
        ClickUtils.bindClick(holder.itemView, new ThumbnailClickAction(this, mediaItem));
    }
}
