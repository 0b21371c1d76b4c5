package com.solroto.magnifier.module.photo;

import androidx.core.content.ContextCompat;

import ui.DimensionUtils;

import cn.opip.tool.R;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaofan.magnifier.databinding.MfItemPhotoThumbnailBinding;

import app.bridedex.ImageLoader;

import media.MediaItem;
import media.ThumbnailClickAction;

import m5.d;

import binder.BaseItemBinder;

/**
 * Binds one MediaItem to a rounded thumbnail, marks the selected item with a border and forwards
 * taps.
 */
public final class PhotoThumbnailBinder extends BaseItemBinder {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        QuickViewBindingItemBinder.BinderVBHolder binderVBHolder = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
        MediaItem mediaItem = (MediaItem) obj;
        d.f(binderVBHolder, "holder");
        d.f(mediaItem, "data");
        RoundedImageView roundedImageView = ((MfItemPhotoThumbnailBinding) binderVBHolder.getViewBinding()).ivThumbnail;
        d.e(roundedImageView, "");
        ImageLoader.load(roundedImageView, mediaItem.path, null, null, null, 14);
        // A border colour of 0 is fully transparent, so unselected thumbnails show no visible
        // border without changing its width.
        roundedImageView.setBorderColor(mediaItem.selected ? ContextCompat.getColor(roundedImageView.getContext(), R.color.main_color) : 0);
        // The click action receives this binder and the item, so taps are resolved against the
        // exact item bound here.
        DimensionUtils.setOnClick(binderVBHolder.itemView, new ThumbnailClickAction(this, mediaItem));
    }
}
