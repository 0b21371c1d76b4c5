/*
 * Wraps a FrameLayout-rooted layout with no bound children, so the binding only hands back its
 * root and bind has nothing to look up or reject.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.opip.tool.R;

/**
 * 放大镜相机 V2
 */
public final class MfActivityCameraV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MfActivityCameraV2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfActivityCameraV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfActivityCameraV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachToParent is applied afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.__mf_activity_camera_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfActivityCameraV2Binding bind(@NonNull View rootView) {
    // Any root that is not a FrameLayout makes this cast throw ClassCastException.
    return new MfActivityCameraV2Binding((FrameLayout) rootView);
  }
}
