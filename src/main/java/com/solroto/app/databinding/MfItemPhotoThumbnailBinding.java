/*
 * Binds the thumbnail item layout, whose root is a single RoundedImageView; rootView and
 * ivThumbnail are the same object. inflate(LayoutInflater) passes no parent and no attach, and
 * every path ends in bind.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.opip.tool.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 图片缩略图
 */
public final class MfItemPhotoThumbnailBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivThumbnail;

  private MfItemPhotoThumbnailBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MfItemPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfItemPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with no attach here. Adding happens below only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.__mf_item_photo_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfItemPhotoThumbnailBinding bind(@NonNull View rootView) {
    // Casts once per field; a layout whose root is not a RoundedImageView throws
    // ClassCastException here.
    return new MfItemPhotoThumbnailBinding((RoundedImageView) rootView, (RoundedImageView) rootView);
  }
}
