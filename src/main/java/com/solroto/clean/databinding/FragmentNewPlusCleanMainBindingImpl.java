/*
 * Builds the binding for the new plus clean main screen by finding its views under the inflated
 * root and handing them to the generated base class. The header is wrapped in a binding of its own
 * through DataBindingUtil.bind, while the other six views are passed exactly as findViewById
 * returns them.
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.opip.tool.R;

public class FragmentNewPlusCleanMainBindingImpl extends FragmentNewPlusCleanMainBinding {

  public FragmentNewPlusCleanMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked. The views must be
    // passed in the order the base constructor declares them, because each argument is stored in
    // the field at the same place.
    super(bindingComponent, root, 0, DataBindingUtil.bind(root.findViewById(R.id.header)),
        root.findViewById(R.id.tv_clean), root.findViewById(R.id.device_info_container),
        root.findViewById(R.id.card_layout), root.findViewById(R.id.tv_card_title),
        root.findViewById(R.id.tv_card_content), root.findViewById(R.id.tv_card_action));
  }
}
