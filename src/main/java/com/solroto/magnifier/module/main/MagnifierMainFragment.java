/*
 * Main home screen. It binds six entry groups to click handlers and loads one ad into its
 * container. Four handlers are inner classes that need the fragment: three start activities
 * through ActivityLauncher, and one calls TorchManager. The trash-clean and virus-scan entries use
 * shared singletons that post messages instead. onResume and onPause bracket a timed analytics
 * page, and each visible entry except the personal one also logs its own event.
 */
package com.solroto.magnifier.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import app.ads.AdLoaderUtil;
import app.clean.TorchManager;

import analytics.Analytics;

import cn.opip.tool.R;

import com.solroto.app.databinding.MfFragmentMainBinding;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launcher.ActivityLauncher;

import ui.ClickUtils;

public final class MagnifierMainFragment extends BindingFragment<MfFragmentMainBinding> {
   @Override
   public void onPause() {
      super.onPause();
      // The page name must equal the one passed to onPageStart in onResume. Otherwise the start
      // and end would not pair into one timed view.
      Analytics.INSTANCE.onPageEnd("home_time_view_page");
   }

   @Override
   public void onResume() {
      super.onResume();
      Analytics analytics = Analytics.INSTANCE;
      // "home_show" is logged on every resume, so returning from a launched activity counts as
      // another show.
      analytics.onEvent("home_show");
      analytics.onPageStart("home_time_view_page");
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      ClickUtils.bindClick(this.getBinding().groupPersonal, new MainPersonalClick());
      ClickUtils.bindClick(this.getBinding().groupZoom, new MainZoomClick());
      ClickUtils.bindClick(this.getBinding().groupPicScale, new MainPicScaleClick());
      ClickUtils.bindClick(this.getBinding().groupFlashlight, new MainFlashlightClick());
      // These two handlers are singletons because they touch no fragment state. The others are
      // created per view because they capture MagnifierMainFragment.this.
      ClickUtils.bindClick(this.getBinding().groupTrashClean, TrashCleanClick.INSTANCE);
      ClickUtils.bindClick(this.getBinding().groupKillVirus, KillVirusClick.INSTANCE);
      // Only one ad slot exists here, unlike the two on the live screen.
      AdLoaderUtil.loadIntoContainer(this.getBinding().adContainer, R.string.ad_magnifier_home);
   }

   /**
    * Logs the flashlight event, then turns the torch on or off.
    */
   final class MainFlashlightClick implements Function1<ConstraintLayout, Unit> {
      @Override
      public Unit invoke(ConstraintLayout view) {
         // The event is logged before the torch call, so it is recorded even if that call fails.
         Analytics.INSTANCE.onEvent("home_flashlight");
         TorchManager manager = TorchManager.INSTANCE;
         Context context = MagnifierMainFragment.this.requireContext();
         manager.openFlashlight(context);
         return Unit.INSTANCE;
      }
   }

   /**
    * Opens PrivacySettingsActivity with an empty extras bundle. It is the only entry on this
    * screen that logs no event.
    */
   final class MainPersonalClick implements Function1<LinearLayout, Unit> {
      @Override
      public Unit invoke(LinearLayout view) {
         MagnifierMainFragment fragment = MagnifierMainFragment.this;
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), PrivacySettingsActivity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * Logs "home_picture_big", then opens ScalePictureActivity, not the V2 picture screen used by
    * the other fragments.
    */
   final class MainPicScaleClick implements Function1<ConstraintLayout, Unit> {
      @Override
      public Unit invoke(ConstraintLayout view) {
         Analytics.INSTANCE.onEvent("home_picture_big");
         MagnifierMainFragment fragment = MagnifierMainFragment.this;
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), ScalePictureActivity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * Logs "home_big", then opens CameraActivity with no extras.
    */
   final class MainZoomClick implements Function1<ConstraintLayout, Unit> {
      @Override
      public Unit invoke(ConstraintLayout view) {
         Analytics.INSTANCE.onEvent("home_big");
         MagnifierMainFragment fragment = MagnifierMainFragment.this;
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), CameraActivity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }
}
