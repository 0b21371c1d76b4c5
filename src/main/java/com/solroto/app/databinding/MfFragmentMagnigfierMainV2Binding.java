/*
 * Inflates a LinearLayout-rooted layout and binds five required children: actionScale, actionTorch
 * and adContainer as FrameLayouts, tvPersonal as a TextView and tvScale as a RadiusTextView. bind
 * looks them up in that order and throws naming the first id not found, so a returned binding has
 * all five.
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

import com.aries.ui.view.radius.RadiusTextView;

/**
 * 放大镜首页 V2
 */
public final class MfFragmentMagnigfierMainV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionScale;

  @NonNull
  public final FrameLayout actionTorch;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvPersonal;

  /**
   * Typed as RadiusTextView, so the view with this id must be of that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadiusTextView tvScale;

  /**
   * Three FrameLayout parameters come first and are passed by position; keeping this order in step
   * with bind keeps each field on its own view.
   */
  private MfFragmentMagnigfierMainV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionScale,
      @NonNull FrameLayout actionTorch,
      @NonNull FrameLayout adContainer,
      @NonNull TextView tvPersonal,
      @NonNull RadiusTextView tvScale) {
    this.rootView = rootView;
    this.actionScale = actionScale;
    this.actionTorch = actionTorch;
    this.adContainer = adContainer;
    this.tvPersonal = tvPersonal;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentMagnigfierMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentMagnigfierMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.__mf_fragment_magnigfier_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentMagnigfierMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionScale;
      FrameLayout actionScale = ViewBindings.findChildViewById(rootView, id);
      if (actionScale == null) {
        break missingId;
      }

      id = R.id.actionTorch;
      FrameLayout actionTorch = ViewBindings.findChildViewById(rootView, id);
      if (actionTorch == null) {
        break missingId;
      }

      // Example: if actionScale and actionTorch are present but adContainer is missing, the break
      // leaves id at R.id.adContainer and the two text views are never looked up.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tvPersonal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tvScale;
      RadiusTextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; arguments follow the constructor order.
      return new MfFragmentMagnigfierMainV2Binding((LinearLayout) rootView, actionScale, actionTorch, adContainer, tvPersonal, tvScale);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
