/*
 * Inflates a LinearLayout-rooted layout and binds a back ImageView and a tvDel TextView. bind
 * checks them in that order and throws for the first one it cannot find, so a binding exists only
 * when both are present.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

/**
 * 图片放大
 */
public final class MfActivityPicScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvDel;

  private MfActivityPicScaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.back = back;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfActivityPicScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfActivityPicScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent gives layout params only; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.__mf_activity_pic_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfActivityPicScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // id is reassigned before this lookup so a failure here names tvDel; if both views are
      // missing, the earlier break reports back instead.
      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MfActivityPicScaleBinding((LinearLayout) rootView, back, tvDel);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
