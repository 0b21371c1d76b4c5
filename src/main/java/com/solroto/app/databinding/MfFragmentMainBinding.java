/*
 * Binds the home screen layout __mf_fragment_main. inflate builds the view tree, and bind looks up
 * fifteen required descendants by id; the private constructor then stores them in public final
 * fields along with the ScrollView root. Callers go through inflate or bind and never through the
 * constructor, so every field is non-null once an instance exists. If an id is absent, bind stops
 * at the first missing one in field order and throws rather than return a partial binding.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 首页
 */
public final class MfFragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ScrollView because bind casts the view it receives to
   * that type; it is private and reached only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView bgMain;

  @NonNull
  public final ConstraintLayout groupFlashlight;

  @NonNull
  public final ConstraintLayout groupKillVirus;

  @NonNull
  public final LinearLayout groupPersonal;

  @NonNull
  public final ConstraintLayout groupPicScale;

  @NonNull
  public final ConstraintLayout groupTrashClean;

  @NonNull
  public final ConstraintLayout groupZoom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  /**
   * CircleImageView comes from the hdodenhof circle image view library; a view of another class
   * under ivAvatar makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvScale;

  /**
   * Private so that an instance comes only from bind, which has already checked every argument for
   * null.
   */
  private MfFragmentMainBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView bgMain, @NonNull ConstraintLayout groupFlashlight,
      @NonNull ConstraintLayout groupKillVirus, @NonNull LinearLayout groupPersonal,
      @NonNull ConstraintLayout groupPicScale, @NonNull ConstraintLayout groupTrashClean,
      @NonNull ConstraintLayout groupZoom, @NonNull ImageView imageView,
      @NonNull ImageView imageView14, @NonNull ImageView imageView16,
      @NonNull CircleImageView ivAvatar, @NonNull TextView textView, @NonNull TextView textView4,
      @NonNull TextView tvScale) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bgMain = bgMain;
    this.groupFlashlight = groupFlashlight;
    this.groupKillVirus = groupKillVirus;
    this.groupPersonal = groupPersonal;
    this.groupPicScale = groupPicScale;
    this.groupTrashClean = groupTrashClean;
    this.groupZoom = groupZoom;
    this.imageView = imageView;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.ivAvatar = ivAvatar;
    this.textView = textView;
    this.textView4 = textView4;
    this.tvScale = tvScale;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MfFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: a given parent still supplies layout params
    // for the root, and the explicit add below keeps bind receiving this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.__mf_fragment_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfFragmentMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // Labelled block: every break jumps past the return to the error path below, and only getting
    // through all fifteen lookups constructs the binding.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bgMain;
      ImageView bgMain = ViewBindings.findChildViewById(rootView, id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.groupFlashlight;
      ConstraintLayout groupFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (groupFlashlight == null) {
        break missingId;
      }

      id = R.id.groupKillVirus;
      ConstraintLayout groupKillVirus = ViewBindings.findChildViewById(rootView, id);
      if (groupKillVirus == null) {
        break missingId;
      }

      id = R.id.groupPersonal;
      LinearLayout groupPersonal = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonal == null) {
        break missingId;
      }

      id = R.id.groupPicScale;
      ConstraintLayout groupPicScale = ViewBindings.findChildViewById(rootView, id);
      if (groupPicScale == null) {
        break missingId;
      }

      id = R.id.groupTrashClean;
      ConstraintLayout groupTrashClean = ViewBindings.findChildViewById(rootView, id);
      if (groupTrashClean == null) {
        break missingId;
      }

      id = R.id.groupZoom;
      ConstraintLayout groupZoom = ViewBindings.findChildViewById(rootView, id);
      if (groupZoom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvScale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type makes this throw
      // ClassCastException.
      return new MfFragmentMainBinding((ScrollView) rootView, adContainer, bgMain,
          groupFlashlight, groupKillVirus, groupPersonal, groupPicScale, groupTrashClean, groupZoom,
          imageView, imageView14, imageView16, ivAvatar, textView, textView4, tvScale);
    }
    // Example: if groupZoom is absent, the seven earlier lookups succeed and id is left at
    // R.id.groupZoom, so the message ends with a resource name like <package>:id/groupZoom. The
    // local reuses the label's name, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
