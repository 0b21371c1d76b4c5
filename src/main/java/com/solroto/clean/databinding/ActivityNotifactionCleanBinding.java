/*
 * Holds the five views of the notification-clean screen as final public fields, each set once by
 * the constructor. The concrete Impl looks the views up by id, and the base ViewDataBinding
 * receives the root and local field count.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

/**
 * Binding of activity_notifaction_clean: the notification list, its count, the clean button and
 * the clean animation over them.
 */
public abstract class ActivityNotifactionCleanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final TextView tvClean;
  @NonNull
  public final NotityCleanAnimView cleanAnimView;

  protected ActivityNotifactionCleanBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBack, TextView tvCount, RecyclerView recycleView, TextView tvClean,
      NotityCleanAnimView cleanAnimView) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.recycleView = recycleView;
    this.tvClean = tvClean;
    this.cleanAnimView = cleanAnimView;
  }
}
