/*
 * Looks up rl_anim, tv_app_name and tv_count in root, in the base constructor's order, and passes
 * a local field count of 0.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class ActivityPhoneSuperSavingNowBindingImpl extends ActivityPhoneSuperSavingNowBinding {

  public ActivityPhoneSuperSavingNowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.rl_anim), root.findViewById(R.id.tv_app_name),
        root.findViewById(R.id.tv_count));
  }
}
