/*
 * Inflates or wraps the exit dialog layout and hands callers its ad container and two text
 * buttons. Both inflate overloads end in bind, which does the lookups and builds the binding.
 * getRoot returns the LinearLayout root for a dialog to show.
 */
package com.solroto.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

/**
 * Holds the root and required children of the exit dialog layout; bind fails fast rather than
 * leaving any field null.
 */
public final class MadLayoutExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout exitAdContainer;

  @NonNull
  public final TextView uikitTvAdConfirmExit;

  @NonNull
  public final TextView uikitTvAdContinueBrowsing;

  private MadLayoutExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout exitAdContainer, @NonNull TextView uikitTvAdConfirmExit,
      @NonNull TextView uikitTvAdContinueBrowsing) {
    this.rootView = rootView;
    this.exitAdContainer = exitAdContainer;
    this.uikitTvAdConfirmExit = uikitTvAdConfirmExit;
    this.uikitTvAdContinueBrowsing = uikitTvAdContinueBrowsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MadLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MadLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; passing the parent still gives the root the parent's layout params before addView.
    View root = inflater.inflate(R.layout.mad_layout_exit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
      // false, so its root stays detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MadLayoutExitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.exitAdContainer;
      FrameLayout exitAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitAdContainer == null) {
        break missingId;
      }

      id = R.id.uikitTvAdConfirmExit;
      TextView uikitTvAdConfirmExit = ViewBindings.findChildViewById(rootView, id);
      if (uikitTvAdConfirmExit == null) {
        break missingId;
      }

      id = R.id.uikitTvAdContinueBrowsing;
      TextView uikitTvAdContinueBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (uikitTvAdContinueBrowsing == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout or a subclass; any other
      // root throws ClassCastException here.
      return new MadLayoutExitBinding((LinearLayout) rootView, exitAdContainer,
          uikitTvAdConfirmExit, uikitTvAdContinueBrowsing);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
