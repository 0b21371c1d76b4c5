/*
 * Inflates a FrameLayout-rooted layout and binds a RecyclerView, rvThumbnail, a TextView, tvEmpty,
 * and a ViewPager2, vpPhoto. bind checks them in that order and throws on the first missing id, so
 * all three fields are set in any returned binding.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.opip.tool.R;

/**
 * 图片浏览
 */
public final class MfFragmentPicScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ViewPager2 vpPhoto;

  private MfFragmentPicScaleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvThumbnail,
      @NonNull TextView tvEmpty,
      @NonNull ViewPager2 vpPhoto) {
    this.rootView = rootView;
    this.rvThumbnail = rvThumbnail;
    this.tvEmpty = tvEmpty;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentPicScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentPicScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.__mf_fragment_pic_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentPicScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvThumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Last check; if only vpPhoto is missing, the two earlier lookups pass and the message names
      // vpPhoto.
      id = R.id.vpPhoto;
      ViewPager2 vpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vpPhoto == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout, otherwise ClassCastException is thrown.
      return new MfFragmentPicScaleBinding((FrameLayout) rootView, rvThumbnail, tvEmpty, vpPhoto);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
