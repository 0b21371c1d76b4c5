/*
 * Finds iv_back, tv_count, recycle_view, tv_clean and clean_anim_view in root and passes them in
 * the base constructor's order, with a local field count of 0.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class ActivityNotifactionCleanBindingImpl extends ActivityNotifactionCleanBinding {

  public ActivityNotifactionCleanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_count),
        root.findViewById(R.id.recycle_view), root.findViewById(R.id.tv_clean),
        root.findViewById(R.id.clean_anim_view));
  }
}
