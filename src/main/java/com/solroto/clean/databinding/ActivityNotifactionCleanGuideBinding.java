/*
 * Abstract binding that keeps the guide screen's back icon, item container and open button as
 * final fields. These are filled once from views the Impl has already found.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_notifaction_clean_guide: the sample notifications and the open button.
 */
public abstract class ActivityNotifactionCleanGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final LinearLayout llItems;
  @NonNull
  public final TextView tvOpen;

  protected ActivityNotifactionCleanGuideBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBack, LinearLayout llItems, TextView tvOpen) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.llItems = llItems;
    this.tvOpen = tvOpen;
  }
}
