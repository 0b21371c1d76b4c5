/*
 * Wraps one inflated row and exposes its name text, size text and check image, each looked up once
 * in the constructor.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.opip.tool.R;

/**
 * One row of the file lists (item_file_choose): name, size and the check mark.
 */
public final class ItemFileChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final ImageView checkView;

  private ItemFileChooseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Plain findViewById is used with no missing-view check, so each field holds whatever the
    // lookup returns for its id.
    this.nameView = rootView.findViewById(R.id.tv_name);
    this.sizeView = rootView.findViewById(R.id.tv_size);
    this.checkView = rootView.findViewById(R.id.iv_check);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout params here; the row is not attached, and adding it to a
    // container is left to the caller.
    return new ItemFileChooseBinding((LinearLayout) inflater.inflate(R.layout.item_file_choose, parent, false));
  }
}
