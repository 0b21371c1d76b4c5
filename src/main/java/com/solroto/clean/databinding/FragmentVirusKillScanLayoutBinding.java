/*
 * Holds the four views of the virus scan screen (back image, app in scan, progress and title) as
 * final fields. The Impl subclass fills them once from the inflated root.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_virus_kill_scan_layout: the virus scan with its progress and the app in scan.
 */
public abstract class FragmentVirusKillScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvScanApp;

  @NonNull
  public final TextView tvScanProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument lands in the field of the same name. tvScanApp and tvScanProgress are both
   * TextViews, so their order cannot be checked by the compiler.
   */
  protected FragmentVirusKillScanLayoutBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView imgBack, TextView tvScanApp, TextView tvScanProgress,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.imgBack = imgBack;
    this.tvScanApp = tvScanApp;
    this.tvScanProgress = tvScanProgress;
    this.tvTitle = tvTitle;
  }
}
