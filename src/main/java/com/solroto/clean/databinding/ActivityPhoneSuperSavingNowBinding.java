/*
 * Abstract binding for the saving-in-progress screen holding the animation container and two text
 * views. These are final fields assigned once from views the Impl looks up.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_phone_super_saving_now: the rising wave, the app being stopped and the count.
 */
public abstract class ActivityPhoneSuperSavingNowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAnim;
  @NonNull
  public final TextView tvAppName;
  @NonNull
  public final TextView tvCount;

  protected ActivityPhoneSuperSavingNowBinding(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout rlAnim, TextView tvAppName, TextView tvCount) {
    super(bindingComponent, root, localFieldCount);
    this.rlAnim = rlAnim;
    this.tvAppName = tvAppName;
    this.tvCount = tvCount;
  }
}
