/*
 * Binding with no view fields: the constructor gives only the root and a local field count of 0 to
 * ViewDataBinding, so views are reached through getRoot().
 */
package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_notification_bar_message_set; no screen binds its views yet.
 */
public class ActivityNotificationBarMessageSetBindingImpl extends ViewDataBinding {

  public ActivityNotificationBarMessageSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
