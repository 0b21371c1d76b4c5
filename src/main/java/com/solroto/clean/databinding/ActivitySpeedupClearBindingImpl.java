/*
 * No view fields are declared; only root and a local field count of 0 reach ViewDataBinding,
 * making getRoot() the way to its views.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_speedup_clear; no screen binds its views yet.
 */
public class ActivitySpeedupClearBindingImpl extends ViewDataBinding {

  public ActivitySpeedupClearBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
