/*
 * Wraps the inflated fragment_viruskill_clean_layout root in a plain ViewDataBinding that holds no
 * view fields.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_viruskill_clean_layout; no screen binds its views yet.
 */
public class FragmentViruskillCleanLayoutBindingImpl extends ViewDataBinding {

  public FragmentViruskillCleanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No observable fields are tracked, and no views are found under root.
    super(bindingComponent, root, 0);
  }
}
