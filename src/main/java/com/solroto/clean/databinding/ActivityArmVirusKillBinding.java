package com.solroto.clean.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_arm_virus_kill: the frame that holds the scan and then the result page.
 */
public abstract class ActivityArmVirusKillBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * frameLayout is stored as passed; the Impl finds it under root by R.id.frame_layout.
   */
  protected ActivityArmVirusKillBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frameLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
  }
}
