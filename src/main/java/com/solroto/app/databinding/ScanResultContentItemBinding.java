/*
 * Binds one scan result row from scan_result_content_item: a LinearLayout root with fourteen
 * required descendants. These are four ImageViews, three nested LinearLayouts, a RelativeLayout,
 * five TextViews and a plain View. bind walks the ids in field order and aborts with an exception
 * at the first absent one, so callers receive an object whose fields are all non-null. Field names
 * are camel-case forms of the layout's snake_case ids; for example, iv_check_state becomes
 * ivCheckState.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.opip.tool.R;

public final class ScanResultContentItemBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; its type must match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckCarefulState;

  @NonNull
  public final ImageView ivCheckState;

  @NonNull
  public final ImageView ivCheckUncarefulState;

  @NonNull
  public final ImageView ivJunkLogo;

  @NonNull
  public final LinearLayout linearCareful;

  @NonNull
  public final LinearLayout linearChildView;

  @NonNull
  public final LinearLayout linearUncareful;

  @NonNull
  public final RelativeLayout relFirstLevel;

  @NonNull
  public final TextView tvCheckedCarefulTotal;

  @NonNull
  public final TextView tvCheckedTotal;

  @NonNull
  public final TextView tvCheckedUncarefulTotal;

  @NonNull
  public final TextView tvJunkSubTitle;

  @NonNull
  public final TextView tvJunkTitle;

  /**
   * Declared as a plain View, so any view class under v_space satisfies the lookup.
   */
  @NonNull
  public final View vSpace;

  /**
   * Only bind calls this, after confirming that each of the fourteen views exists.
   */
  private ScanResultContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckCarefulState, @NonNull ImageView ivCheckState,
      @NonNull ImageView ivCheckUncarefulState, @NonNull ImageView ivJunkLogo,
      @NonNull LinearLayout linearCareful, @NonNull LinearLayout linearChildView,
      @NonNull LinearLayout linearUncareful, @NonNull RelativeLayout relFirstLevel,
      @NonNull TextView tvCheckedCarefulTotal, @NonNull TextView tvCheckedTotal,
      @NonNull TextView tvCheckedUncarefulTotal, @NonNull TextView tvJunkSubTitle,
      @NonNull TextView tvJunkTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivCheckCarefulState = ivCheckCarefulState;
    this.ivCheckState = ivCheckState;
    this.ivCheckUncarefulState = ivCheckUncarefulState;
    this.ivJunkLogo = ivJunkLogo;
    this.linearCareful = linearCareful;
    this.linearChildView = linearChildView;
    this.linearUncareful = linearUncareful;
    this.relFirstLevel = relFirstLevel;
    this.tvCheckedCarefulTotal = tvCheckedCarefulTotal;
    this.tvCheckedTotal = tvCheckedTotal;
    this.tvCheckedUncarefulTotal = tvCheckedUncarefulTotal;
    this.tvJunkSubTitle = tvJunkSubTitle;
    this.tvJunkTitle = tvJunkTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params;
    // this matters if the row's size depends on them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the root returned here
    // is the row itself and can be passed to bind.
    View root = inflater.inflate(R.layout.scan_result_content_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResultContentItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup; its value at a break is what the error message reports.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first one, such as
      // iv_check_careful_state here, is reported.
      id = R.id.iv_check_careful_state;
      ImageView ivCheckCarefulState = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCarefulState == null) {
        break missingId;
      }

      id = R.id.iv_check_state;
      ImageView ivCheckState = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckState == null) {
        break missingId;
      }

      id = R.id.iv_check_uncareful_state;
      ImageView ivCheckUncarefulState = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUncarefulState == null) {
        break missingId;
      }

      id = R.id.iv_junk_logo;
      ImageView ivJunkLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivJunkLogo == null) {
        break missingId;
      }

      id = R.id.linear_careful;
      LinearLayout linearCareful = ViewBindings.findChildViewById(rootView, id);
      if (linearCareful == null) {
        break missingId;
      }

      id = R.id.linear_child_view;
      LinearLayout linearChildView = ViewBindings.findChildViewById(rootView, id);
      if (linearChildView == null) {
        break missingId;
      }

      id = R.id.linear_uncareful;
      LinearLayout linearUncareful = ViewBindings.findChildViewById(rootView, id);
      if (linearUncareful == null) {
        break missingId;
      }

      id = R.id.rel_first_level;
      RelativeLayout relFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (relFirstLevel == null) {
        break missingId;
      }

      id = R.id.tv_checked_careful_total;
      TextView tvCheckedCarefulTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedCarefulTotal == null) {
        break missingId;
      }

      id = R.id.tv_checked_total;
      TextView tvCheckedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedTotal == null) {
        break missingId;
      }

      id = R.id.tv_checked_uncareful_total;
      TextView tvCheckedUncarefulTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedUncarefulTotal == null) {
        break missingId;
      }

      id = R.id.tv_junk_sub_title;
      TextView tvJunkSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_junk_title;
      TextView tvJunkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      // The generic lookup is assigned to a View, so any non-null result matches the declared
      // type.
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ScanResultContentItemBinding((LinearLayout) rootView, ivCheckCarefulState,
          ivCheckState, ivCheckUncarefulState, ivJunkLogo, linearCareful, linearChildView,
          linearUncareful, relFirstLevel, tvCheckedCarefulTotal, tvCheckedTotal,
          tvCheckedUncarefulTotal, tvJunkSubTitle, tvJunkTitle, vSpace);
    }
    // Example: if tv_junk_title is missing, the twelve lookups before it pass and id equals
    // R.id.tv_junk_title. getResourceName then turns that id into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
