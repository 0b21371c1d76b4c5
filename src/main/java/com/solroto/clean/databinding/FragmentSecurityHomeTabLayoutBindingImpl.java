/*
 * Looks up the security home tab's four views by id under the inflated root and passes them to the
 * abstract binding.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class FragmentSecurityHomeTabLayoutBindingImpl extends FragmentSecurityHomeTabLayoutBinding {

  public FragmentSecurityHomeTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The views are looked up in the order tv_action, function_bar, grid_view, recommend_bar,
    // matching the parameter order of the base constructor.
    super(bindingComponent, root, 0, root.findViewById(R.id.tv_action),
        root.findViewById(R.id.function_bar), root.findViewById(R.id.grid_view),
        root.findViewById(R.id.recommend_bar));
  }
}
