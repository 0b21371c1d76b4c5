/*
 * The constructor hands only root and a local field count of 0 to ViewDataBinding; without view
 * fields, its views are reached through getRoot().
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_mine; no screen binds its views yet.
 */
public class FragmentMineBindingImpl extends ViewDataBinding {

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
