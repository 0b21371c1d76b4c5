/*
 * Inflates a LinearLayout-rooted layout and binds six required children: two FrameLayout
 * containers, adContainer and adContainer2, and four TextViews, tvLiveMirror, tvLivePicScale,
 * tvLiveSos and tvLiveTorch. bind checks them in that order and throws on the first one missing,
 * naming its id, so every field of a built binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

/**
 * 放大镜常用工具
 */
public final class MfFragmentMagnifierLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers are FrameLayouts with separate ids; bind requires each of them, so neither can
   * be left out of the layout.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final TextView tvLiveMirror;

  @NonNull
  public final TextView tvLivePicScale;

  @NonNull
  public final TextView tvLiveSos;

  @NonNull
  public final TextView tvLiveTorch;

  /**
   * Four TextView parameters sit next to each other, so their order here has to match the call in
   * bind or the wrong view lands in a field.
   */
  private MfFragmentMagnifierLiveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adContainer2,
      @NonNull TextView tvLiveMirror,
      @NonNull TextView tvLivePicScale,
      @NonNull TextView tvLiveSos,
      @NonNull TextView tvLiveTorch) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
    this.tvLiveMirror = tvLiveMirror;
    this.tvLivePicScale = tvLivePicScale;
    this.tvLiveSos = tvLiveSos;
    this.tvLiveTorch = tvLiveTorch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentMagnifierLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentMagnifierLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.__mf_fragment_magnifier_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentMagnifierLiveBinding bind(@NonNull View rootView) {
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

      // Example: if both containers are found but tvLiveMirror is not, id holds R.id.tvLiveMirror
      // at the break and the three later TextViews are never looked up.
      id = R.id.tvLiveMirror;
      TextView tvLiveMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMirror == null) {
        break missingId;
      }

      id = R.id.tvLivePicScale;
      TextView tvLivePicScale = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePicScale == null) {
        break missingId;
      }

      id = R.id.tvLiveSos;
      TextView tvLiveSos = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSos == null) {
        break missingId;
      }

      id = R.id.tvLiveTorch;
      TextView tvLiveTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTorch == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the arguments follow the constructor order.
      return new MfFragmentMagnifierLiveBinding((LinearLayout) rootView, adContainer, adContainer2, tvLiveMirror, tvLivePicScale, tvLiveSos, tvLiveTorch);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
