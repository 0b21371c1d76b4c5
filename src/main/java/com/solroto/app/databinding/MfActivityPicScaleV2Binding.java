/*
 * Inflates a LinearLayout-rooted layout and binds three required children: a back ImageView, a
 * PhotoView and a pick ImageView. bind looks them up in that order, stops at the first missing one
 * and throws, so a built binding holds all three.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * 图片放大 V2
 */
public final class MfActivityPicScaleV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A PhotoView, an ImageView subclass with pinch zoom; bind guarantees it was found under the
   * root.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView pick;

  private MfActivityPicScaleV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull PhotoView photoView,
      @NonNull ImageView pick) {
    this.rootView = rootView;
    this.back = back;
    this.photoView = photoView;
    this.pick = pick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfActivityPicScaleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfActivityPicScaleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.__mf_activity_pic_scale_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfActivityPicScaleV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Example: if back exists but photoView does not, id holds R.id.photoView at the break, the
      // message names photoView, and pick is never looked up.
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.pick;
      ImageView pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; arguments follow the constructor
      // order.
      return new MfActivityPicScaleV2Binding((LinearLayout) rootView, back, photoView, pick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
