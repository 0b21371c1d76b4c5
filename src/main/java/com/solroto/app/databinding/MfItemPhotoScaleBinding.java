/*
 * Binds the photo-scale item layout, whose root view is itself the zoomable PhotoView, so rootView
 * and photoView hold the same object. Both inflate overloads end in bind, which casts the view it
 * is given. A root of any other type fails there with a ClassCastException.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.opip.tool.R;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * 图片放大页
 */
public final class MfItemPhotoScaleBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private MfItemPhotoScaleBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MfItemPhotoScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfItemPhotoScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.__mf_item_photo_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfItemPhotoScaleBinding bind(@NonNull View rootView) {
    return new MfItemPhotoScaleBinding((PhotoView) rootView, (PhotoView) rootView);
  }
}
