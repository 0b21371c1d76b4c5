/*
 * Abstract binding for the main clean page: a nested HeaderToolBarBinding for the header, plus
 * direct view fields set once by the constructor. Callers reach the header's own views through
 * header rather than through this class.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_new_plus_clean_main: the header, the clean entry, the device info frame and
 * the tool card with its action.
 */
public abstract class FragmentNewPlusCleanMainBinding extends ViewDataBinding {
  @NonNull
  public final HeaderToolBarBinding header;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final FrameLayout deviceInfoContainer;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View cardLayout;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardAction;

  /**
   * Arguments map in order onto the fields. tvCardTitle, tvCardContent and tvCardAction share a
   * type, so swapping them in the Impl would compile yet bind the wrong views.
   */
  protected FragmentNewPlusCleanMainBinding(Object bindingComponent, View root,
      int localFieldCount, HeaderToolBarBinding header, TextView tvClean,
      FrameLayout deviceInfoContainer, View cardLayout, TextView tvCardTitle,
      TextView tvCardContent, TextView tvCardAction) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.tvClean = tvClean;
    this.deviceInfoContainer = deviceInfoContainer;
    this.cardLayout = cardLayout;
    this.tvCardTitle = tvCardTitle;
    this.tvCardContent = tvCardContent;
    this.tvCardAction = tvCardAction;
  }
}
