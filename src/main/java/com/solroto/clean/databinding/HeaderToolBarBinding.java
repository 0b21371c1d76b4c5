/*
 * Holds the header's title and option TextViews as final fields. The Impl subclass fills them from
 * the inflated header root.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of header_tool_bar: the page title and its option button.
 */
public abstract class HeaderToolBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvOption;

  /**
   * Both arguments are TextViews, so tvTitle must come before tvOption or the two are swapped.
   */
  protected HeaderToolBarBinding(Object bindingComponent, View root, int localFieldCount,
      TextView tvTitle, TextView tvOption) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.tvOption = tvOption;
  }
}
