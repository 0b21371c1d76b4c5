/*
 * Holds the three TextViews of the virus scan result screen. The Impl subclass finds them by id
 * and passes them into the constructor.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_virus_scan_result_layout: what the scan found and the button that handles it.
 */
public abstract class FragmentVirusScanResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvScanResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three views are TextViews, so only the argument order ties tvHandle, tvScanResult and
   * tvTitle to their ids.
   */
  protected FragmentVirusScanResultLayoutBinding(Object bindingComponent, View root,
      int localFieldCount, TextView tvHandle, TextView tvScanResult, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.tvHandle = tvHandle;
    this.tvScanResult = tvScanResult;
    this.tvTitle = tvTitle;
  }
}
