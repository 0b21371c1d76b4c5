/*
 * Finds lottie_virus_kill_overall, page_title_view, root_view, tv_progress and
 * tv_scanning_progress_file in root and passes them, in that order, to the base constructor with a
 * local field count of 0.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class ActivityVirusKillOverallBindingImpl extends ActivityVirusKillOverallBinding {

  public ActivityVirusKillOverallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.lottie_virus_kill_overall),
        root.findViewById(R.id.page_title_view), root.findViewById(R.id.root_view),
        root.findViewById(R.id.tv_progress), root.findViewById(R.id.tv_scanning_progress_file));
  }
}
