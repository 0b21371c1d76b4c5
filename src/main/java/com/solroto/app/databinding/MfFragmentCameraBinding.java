/*
 * Inflates a FrameLayout-rooted layout and binds twelve required children: capture and photo
 * TextViews, two ProgressSeekBar views, switchCamera, torch, tvBack, four increase and decrease
 * TextViews and a CameraX PreviewView. bind looks them up one by one in field order and throws on
 * the first id it cannot find, so callers get either a binding with every field set or an
 * exception. Both inflate overloads go through bind.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

import com.solroto.widget.ProgressSeekBar;

/**
 * 放大镜相机页
 */
public final class MfFragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView capture;

  @NonNull
  public final TextView photo;

  @NonNull
  public final ProgressSeekBar seekBarBrightness;

  @NonNull
  public final ProgressSeekBar seekBarZoom;

  @NonNull
  public final TextView switchCamera;

  @NonNull
  public final TextView torch;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDecreaseBrightness;

  @NonNull
  public final TextView tvDecreaseZoom;

  @NonNull
  public final TextView tvIncreaseBrightness;

  @NonNull
  public final TextView tvIncreaseZoom;

  /**
   * The CameraX preview surface, looked up last in bind.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Ten of the twelve children are TextViews passed by position, so swapping two of them in this
   * parameter list still compiles but wires the wrong view to a field; the order must match the
   * call in bind.
   */
  private MfFragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView capture,
      @NonNull TextView photo, @NonNull ProgressSeekBar seekBarBrightness,
      @NonNull ProgressSeekBar seekBarZoom, @NonNull TextView switchCamera, @NonNull TextView torch,
      @NonNull TextView tvBack, @NonNull TextView tvDecreaseBrightness,
      @NonNull TextView tvDecreaseZoom, @NonNull TextView tvIncreaseBrightness,
      @NonNull TextView tvIncreaseZoom, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.capture = capture;
    this.photo = photo;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarZoom = seekBarZoom;
    this.switchCamera = switchCamera;
    this.torch = torch;
    this.tvBack = tvBack;
    this.tvDecreaseBrightness = tvDecreaseBrightness;
    this.tvDecreaseZoom = tvDecreaseZoom;
    this.tvIncreaseBrightness = tvIncreaseBrightness;
    this.tvIncreaseZoom = tvIncreaseZoom;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.__mf_fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id names the view that failed and all
      // later lookups are skipped.
      id = R.id.capture;
      TextView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      // findChildViewById is generic and the result type comes from this declaration, so a view
      // with this id of another class throws ClassCastException here rather than yielding null.
      ProgressSeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seekBarZoom;
      ProgressSeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      TextView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.torch;
      TextView torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDecreaseBrightness;
      TextView tvDecreaseBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseBrightness == null) {
        break missingId;
      }

      id = R.id.tvDecreaseZoom;
      TextView tvDecreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseZoom == null) {
        break missingId;
      }

      id = R.id.tvIncreaseBrightness;
      TextView tvIncreaseBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseBrightness == null) {
        break missingId;
      }

      id = R.id.tvIncreaseZoom;
      TextView tvIncreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseZoom == null) {
        break missingId;
      }

      // Example: if every other view exists but viewFinder does not, eleven lookups pass, id
      // becomes R.id.viewFinder and the exception names it.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast requires a FrameLayout.
      return new MfFragmentCameraBinding((FrameLayout) rootView, capture, photo, seekBarBrightness,
          seekBarZoom, switchCamera, torch, tvBack, tvDecreaseBrightness, tvDecreaseZoom,
          tvIncreaseBrightness, tvIncreaseZoom, viewFinder);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
