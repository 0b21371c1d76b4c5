/*
 * Abstract binding for the power-saving detail screen holding its back icon, list and save button.
 * The fields are final and set once from views supplied by the Impl subclass.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_phone_super_power_detail: the back icon, the app list and the save button.
 */
public abstract class ActivityPhoneSuperPowerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final TextView tvSave;

  protected ActivityPhoneSuperPowerDetailBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBack, RecyclerView recycleView, TextView tvSave) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.recycleView = recycleView;
    this.tvSave = tvSave;
  }
}
