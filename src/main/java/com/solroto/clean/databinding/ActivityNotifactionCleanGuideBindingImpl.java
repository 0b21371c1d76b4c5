/*
 * Looks up iv_back, ll_items and tv_open in root, in that order, and hands them to the base
 * constructor with a local field count of 0.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class ActivityNotifactionCleanGuideBindingImpl extends ActivityNotifactionCleanGuideBinding {

  public ActivityNotifactionCleanGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.iv_back), root.findViewById(R.id.ll_items),
        root.findViewById(R.id.tv_open));
  }
}
