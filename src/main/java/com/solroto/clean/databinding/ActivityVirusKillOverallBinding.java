/*
 * Abstract binding for the overall virus-kill screen holding its Lottie animation, title view, a
 * LinearLayout and two progress texts. All are final fields filled once by the constructor from
 * views the Impl finds by id.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.view.PageTitleView;

/**
 * Binding of activity_virus_kill_overall: the page whose background steps through the scan.
 */
public abstract class ActivityVirusKillOverallBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieVirusKillOverall;

  @NonNull
  public final PageTitleView pageTitleView;

  /**
   * This is the view with id root_view, kept apart from the root given to the base constructor and
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScanningProgressFile;

  /**
   * Parameters after localFieldCount map one to one, in order, onto the fields. The Impl must pass
   * them in exactly this order, because both texts share the type TextView.
   */
  protected ActivityVirusKillOverallBinding(Object bindingComponent, View root, int localFieldCount,
      LottieAnimationView lottieVirusKillOverall, PageTitleView pageTitleView, LinearLayout rootView,
      TextView tvProgress, TextView tvScanningProgressFile) {
    super(bindingComponent, root, localFieldCount);
    this.lottieVirusKillOverall = lottieVirusKillOverall;
    this.pageTitleView = pageTitleView;
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvScanningProgressFile = tvScanningProgressFile;
  }
}
