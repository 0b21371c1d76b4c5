/*
 * Finds the virus kill scan screen's four views under the root and passes them to the abstract
 * binding in constructor order.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class FragmentVirusKillScanLayoutBindingImpl extends FragmentVirusKillScanLayoutBinding {

  public FragmentVirusKillScanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // img_back, tv_scan_app, tv_scan_progress and tv_title map one to one onto imgBack, tvScanApp,
    // tvScanProgress and tvTitle.
    super(bindingComponent, root, 0, root.findViewById(R.id.img_back),
        root.findViewById(R.id.tv_scan_app), root.findViewById(R.id.tv_scan_progress),
        root.findViewById(R.id.tv_title));
  }
}
