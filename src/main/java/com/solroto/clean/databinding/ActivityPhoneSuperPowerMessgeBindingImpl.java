/*
 * Has no view fields: the constructor forwards root and a local field count of 0 to
 * ViewDataBinding, so any view must be found under getRoot().
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_phone_super_power_messge; no screen binds its views yet.
 */
public class ActivityPhoneSuperPowerMessgeBindingImpl extends ViewDataBinding {

  public ActivityPhoneSuperPowerMessgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
