/*
 * Second layout of the home screen. It has four entries and one ad slot and, unlike
 * MagnifierMainFragment, logs no analytics. Each entry is bound in onViewCreated. Three start
 * activities through ActivityLauncher with empty extras, and the torch entry passes the fragment's
 * context to TorchManager. initImmersionBar sets up transparent bars and draws the layout under
 * them.
 */
package com.solroto.magnifier.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import app.ads.AdLoaderUtil;
import app.clean.TorchManager;

import cn.opip.tool.R;

import com.aries.ui.view.radius.RadiusTextView;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.app.databinding.MfFragmentMagnigfierMainV2Binding;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launcher.ActivityLauncher;

import ui.ClickUtils;

public final class MagnifierMainV2Fragment extends BindingFragment<MfFragmentMagnigfierMainV2Binding> {
   @Override
   public void initImmersionBar(ImmersionBar immersionBar) {
      // A null ImmersionBar skips all bar setup without failing.
      if (immersionBar != null) {
         // The dark-font flag is fixed to false here, whereas the live screen reads it from a
         // resource.
         immersionBar.statusBarDarkFont(false, 0.2F);
         BarParams barParams = immersionBar.getBarParams();
         // Both bars are transparent, and fitsSystemWindows is false, so the layout runs under
         // them. Its own padding must keep content clear of the bars.
         barParams.statusBarColor = Color.TRANSPARENT;
         barParams.navigationBarColor = Color.TRANSPARENT;
         // Bar fields are set before the final init() call so the apply includes them.
         immersionBar.fitsSystemWindows(false);
         immersionBar.init();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // tvScale opens CameraActivity while actionScale opens ScalePicV2Activity, so the view names
      // do not tell which screen each one opens.
      ClickUtils.bindClick(this.getBinding().tvPersonal, new MainV2PersonalClick());
      ClickUtils.bindClick(this.getBinding().tvScale, new MainV2ScaleClick());
      ClickUtils.bindClick(this.getBinding().actionScale, new MainV2ActionScaleClick());
      ClickUtils.bindClick(this.getBinding().actionTorch, new MainV2TorchClick());
      FrameLayout adContainer = this.getBinding().adContainer;
      // Uses the same ad string as the first home fragment, so both layouts request the same ad
      // unit.
      AdLoaderUtil.loadIntoContainer(adContainer, R.string.ad_magnifier_home);
   }

   /**
    * Starts ScalePicV2Activity with an empty Bundle of extras.
    */
   final class MainV2ActionScaleClick implements Function1<FrameLayout, Unit> {
      @Override
      public Unit invoke(FrameLayout view) {
         MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), ScalePicV2Activity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * Torch entry turns the torch on or off.
    */
   final class MainV2TorchClick implements Function1<FrameLayout, Unit> {
      @Override
      public Unit invoke(FrameLayout view) {
         // The shared TorchManager gets the current context, which requireContext guarantees is
         // non-null or else throws.
         TorchManager manager = TorchManager.INSTANCE;
         Context context = MagnifierMainV2Fragment.this.requireContext();
         manager.openFlashlight(context);
         return Unit.INSTANCE;
      }
   }

   /**
    * Opens PrivacySettingsActivity with no extras, like the personal entry of the first home
    * layout.
    */
   final class MainV2PersonalClick implements Function1<TextView, Unit> {
      @Override
      public Unit invoke(TextView view) {
         MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), PrivacySettingsActivity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * The parameter type is RadiusTextView because bindClick's handler type must match the bound
    * view's class.
    */
   final class MainV2ScaleClick implements Function1<RadiusTextView, Unit> {
      @Override
      public Unit invoke(RadiusTextView view) {
         MagnifierMainV2Fragment fragment = MagnifierMainV2Fragment.this;
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), CameraActivity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }
}
