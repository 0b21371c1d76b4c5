/*
 * Binds the pro-feature item layout, whose root is a single TextView exposed both as getRoot() and
 * as tvAction. The inflate overloads delegate to bind, which performs the cast.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.opip.tool.R;

/**
 * 高级功能项
 */
public final class MfItemProBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAction;

  private MfItemProBinding(@NonNull TextView rootView, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MfItemProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfItemProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the optional addView below is the only
    // attach. With attachToParent true, parent cannot be null.
    View root = inflater.inflate(R.layout.__mf_item_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfItemProBinding bind(@NonNull View rootView) {
    return new MfItemProBinding((TextView) rootView, (TextView) rootView);
  }
}
