/*
 * Finds the scan result screen's handle button, result text and title under the root and hands
 * them to the abstract binding.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class FragmentVirusScanResultLayoutBindingImpl extends FragmentVirusScanResultLayoutBinding {

  public FragmentVirusScanResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The order is tv_handle, tv_scan_result, tv_title, the same as the base constructor's
    // parameters.
    super(bindingComponent, root, 0, root.findViewById(R.id.tv_handle),
        root.findViewById(R.id.tv_scan_result), root.findViewById(R.id.tv_title));
  }
}
