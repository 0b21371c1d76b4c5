/*
 * Holds the four views of the security home tab as final fields. The Impl subclass finds these
 * views under the root and passes them up through the protected constructor.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solroto.clean.ui.securitycenter.view.SecurityFunctionBarView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeRecommendBarView;

/**
 * Binding of fragment_security_home_tab_layout: the overall kill button, the function bar, the
 * function grid and the recommend bar.
 */
public abstract class FragmentSecurityHomeTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAction;

  @NonNull
  public final SecurityFunctionBarView functionBar;

  @NonNull
  public final SecurityHomeFunctionGridView gridView;

  @NonNull
  public final SecurityHomeRecommendBarView recommendBar;

  /**
   * Parameters are assigned to the fields in the order they are declared, so a caller that swaps
   * two views of the same type would silently bind the wrong view. localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected FragmentSecurityHomeTabLayoutBinding(Object bindingComponent, View root,
      int localFieldCount, TextView tvAction, SecurityFunctionBarView functionBar,
      SecurityHomeFunctionGridView gridView, SecurityHomeRecommendBarView recommendBar) {
    // super must run first because Java requires it; the fields are set only after the base
    // binding has taken the root.
    super(bindingComponent, root, localFieldCount);
    this.tvAction = tvAction;
    this.functionBar = functionBar;
    this.gridView = gridView;
    this.recommendBar = recommendBar;
  }
}
