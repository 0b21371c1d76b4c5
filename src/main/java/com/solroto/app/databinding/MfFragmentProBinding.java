/*
 * Inflates a LinearLayout-rooted layout and binds five required children: two FrameLayout
 * containers, a RecyclerView, rvProMenu, and two TextViews, tvFlashlight and tvPicScale. bind
 * looks them up in that order and throws naming the first id it cannot find, so a returned binding
 * has every field set.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

/**
 * 高级功能
 */
public final class MfFragmentProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final RecyclerView rvProMenu;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvPicScale;

  /**
   * adContainer and adContainer2 share a type and are passed by position, as are the two
   * TextViews; their order must match the call in bind.
   */
  private MfFragmentProBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adContainer2,
      @NonNull RecyclerView rvProMenu,
      @NonNull TextView tvFlashlight,
      @NonNull TextView tvPicScale) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
    this.rvProMenu = rvProMenu;
    this.tvFlashlight = tvFlashlight;
    this.tvPicScale = tvPicScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.__mf_fragment_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adContainer2;
      FrameLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      // Example: if both containers exist but rvProMenu does not, id holds R.id.rvProMenu at the
      // break and neither TextView is looked up.
      id = R.id.rvProMenu;
      RecyclerView rvProMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvProMenu == null) {
        break missingId;
      }

      id = R.id.tvFlashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tvPicScale;
      TextView tvPicScale = ViewBindings.findChildViewById(rootView, id);
      if (tvPicScale == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; arguments follow the constructor order.
      return new MfFragmentProBinding((LinearLayout) rootView, adContainer, adContainer2, rvProMenu, tvFlashlight, tvPicScale);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
