/*
 * Exposes no views of its own; ViewDataBinding gets just the root and a local field count of 0,
 * leaving getRoot() as the only handle.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_now_clean; no screen binds its views yet.
 */
public class ActivityNowCleanBindingImpl extends ViewDataBinding {

  public ActivityNowCleanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
