/*
 * Home-style screen with four tool entries (picture scaling, torch, SOS, mirror) and two ad slots.
 * Once the view exists, onViewCreated attaches a handler to each entry through
 * ClickUtils.bindClick and loads one ad into each of the two containers. Three handlers build an
 * explicit Intent and start it through ActivityLauncher on behalf of this fragment. The torch
 * handler instead passes the fragment's context to the shared TorchManager. initImmersionBar draws
 * the screen edge to edge under transparent system bars.
 */
package com.solroto.magnifier.module.live;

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

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.app.databinding.MfFragmentMagnifierLiveBinding;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.camera.MirrorActivity;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.solroto.magnifier.module.sos.SosActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launcher.ActivityLauncher;

import ui.ClickUtils;

public final class MagnifierLiveFragment extends BindingFragment<MfFragmentMagnifierLiveBinding> {
   @Override
   public void initImmersionBar(ImmersionBar immersionBar) {
      // When no ImmersionBar is supplied, nothing is configured and the method returns quietly.
      if (immersionBar != null) {
         // Whether the status bar font is dark comes from a boolean resource, so resource
         // qualifiers can change it without touching this code.
         immersionBar.statusBarDarkFont(this.requireContext().getResources().getBoolean(R.bool.live_status_bar_dark), 0.2F);
         BarParams barParams = immersionBar.getBarParams();
         // Both bars are made transparent before fitsSystemWindows(false) and init() run, so the
         // applied bar state uses these values.
         barParams.statusBarColor = Color.TRANSPARENT;
         barParams.navigationBarColor = Color.TRANSPARENT;
         immersionBar.fitsSystemWindows(false);
         // init() comes last; settings made after it would not be part of this apply.
         immersionBar.init();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // The handlers are inner classes because they need MagnifierLiveFragment.this to reach the
      // context and the launcher.
      ClickUtils.bindClick(this.getBinding().tvLivePicScale, new LiveScaleClick());
      ClickUtils.bindClick(this.getBinding().tvLiveTorch, new LiveTorchClick());
      ClickUtils.bindClick(this.getBinding().tvLiveSos, new LiveSosClick());
      ClickUtils.bindClick(this.getBinding().tvLiveMirror, new LiveMirrorClick());
      FrameLayout adContainer = this.getBinding().adContainer;
      // Each container has its own ad string resource, so the two slots are requested separately
      // and can be changed independently.
      AdLoaderUtil.loadIntoContainer(adContainer, R.string.ad_magnifier_tool);
      AdLoaderUtil.loadIntoContainer(this.getBinding().adContainer2, R.string.ad_magnifier_opt);
   }

   /**
    * Opens MirrorActivity with no extras.
    */
   final class LiveMirrorClick implements Function1<TextView, Unit> {
      @Override
      public Unit invoke(TextView view) {
         MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
         // A zero-length array makes bundleOf return an empty Bundle, so putExtras adds no keys.
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), MirrorActivity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * Opens ScalePicV2Activity with no extras, in the same way as the mirror entry.
    */
   final class LiveScaleClick implements Function1<TextView, Unit> {
      @Override
      public Unit invoke(TextView view) {
         MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
         Pair[] pairs = new Pair[0];
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), ScalePicV2Activity.class);
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * Opens SosActivity with two extras read from this fragment's resources, so the SOS title bar
    * follows the resources of this screen.
    */
   final class LiveSosClick implements Function1<TextView, Unit> {
      @Override
      public Unit invoke(TextView view) {
         MagnifierLiveFragment fragment = MagnifierLiveFragment.this;
         Pair[] pairs = new Pair[2];
         // The value is boxed so it can go into a Pair; bundleOf stores it under "isBlack" as a
         // boolean.
         Boolean isBlack = fragment.getResources().getBoolean(R.bool.sos_title_is_black);
         pairs[0] = new Pair<>("isBlack", isBlack);
         // A resolved ARGB int, not a resource id, is passed as "bgColor". The receiver therefore
         // gets the final colour value.
         Integer bgColor = MagnifierLiveFragment.this.getResources().getColor(R.color.SOS_title_bar);
         // The key strings "isBlack" and "bgColor" are what the receiving activity finds in its
         // extras. Renaming one here changes what is delivered.
         pairs[1] = new Pair<>("bgColor", bgColor);
         Intent intent = new Intent(ActivityLauncher.getActivity(fragment), SosActivity.class);
         // The copy length of 2 matches the two filled slots, so both pairs reach the Bundle.
         intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 2)));
         ActivityLauncher.startActivity(fragment, intent, null);
         return Unit.INSTANCE;
      }
   }

   /**
    * Turns the torch on or off.
    */
   final class LiveTorchClick implements Function1<TextView, Unit> {
      @Override
      public Unit invoke(TextView view) {
         // TorchManager is a process-wide singleton. Every torch entry passes its own context to
         // the same instance.
         TorchManager manager = TorchManager.INSTANCE;
         // requireContext throws if the fragment is not attached. A click normally arrives while
         // the view, and so the fragment, is attached.
         Context context = MagnifierLiveFragment.this.requireContext();
         manager.openFlashlight(context);
         return Unit.INSTANCE;
      }
   }
}
