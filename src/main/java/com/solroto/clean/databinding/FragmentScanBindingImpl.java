/*
 * Wraps the inflated fragment_scan root in a ViewDataBinding that holds no view fields, so callers
 * get only the root back.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_scan; no screen binds its views yet.
 */
public class FragmentScanBindingImpl extends ViewDataBinding {

  public FragmentScanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 0 observable local fields; nothing is looked up under root.
    super(bindingComponent, root, 0);
  }
}
