/*
 * Finds the header's tv_title and tv_option under the root and passes them to the abstract
 * binding.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.opip.tool.R;

public class HeaderToolBarBindingImpl extends HeaderToolBarBinding {

  public HeaderToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 0 observable fields; the two views follow the base constructor's order.
    super(bindingComponent, root, 0, root.findViewById(R.id.tv_title),
        root.findViewById(R.id.tv_option));
  }
}
