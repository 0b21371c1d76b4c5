/*
 * Builds the pro tools screen from two text shortcuts, a four-column grid of feature entries and
 * two ad slots. Each shortcut tap logs an analytics event first. One then opens
 * ScalePictureActivity, and the other asks TorchManager to open the flashlight. The grid gets
 * ProBinder through ProAdapterConfigurer, and its rows are the strings of R.array.pro_list, read
 * through the application held in ContextHolder. Grid rows and ads are filled only when that
 * application is set.
 */
package com.solroto.magnifier.module.pro;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoaderUtil;
import app.bridedex.ContextHolder;

import ui.ClickUtils;

import cn.opip.tool.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solroto.app.databinding.MfFragmentProBinding;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.photo.ScalePictureActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.clean.TorchManager;

import analytics.Analytics;

import launcher.ActivityLauncher;

public final class MagnifierProFragment extends BindingFragment<MfFragmentProBinding> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ClickUtils.bindClick(getBinding().tvPicScale, new PicScaleClickListener());
        ClickUtils.bindClick(getBinding().tvFlashlight, new FlashlightClickListener());
        // The adapter is attached before it has any data, so the grid starts empty until setList
        // fills it below.
        BaseQuickAdapter appAdapter = appAdapter(ProAdapterConfigurer.instance);
        RecyclerView recyclerView = getBinding().rvProMenu;
        // Four columns means a list of eight keys fills two full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerView.setAdapter(appAdapter);
        Application application = ContextHolder.instance;
        // Without a stored application, the method throws an uninitialized-property error naming
        // instance. By then the clicks and the empty grid are already set up, but neither the list
        // nor either ad has been loaded.
        if (application != null) {
            String[] stringArray = application.getResources().getStringArray(R.array.pro_list);
            Intrinsics.checkNotNullExpressionValue(stringArray, "ContextHolder.instance.r…ngArray(R.array.pro_list)");
            // The array becomes a List for setList, and its order is the grid's order, filled row
            // by row.
            appAdapter.setList(ArraysKt.toList(stringArray));
            FrameLayout adContainer = getBinding().adContainer;
            Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
            // Each container gets its own ad string id, so the two slots are loaded with different
            // ad ids.
            AdLoaderUtil.loadIntoContainer(adContainer, R.string.ad_magnifier_tool);
            FrameLayout adContainer2 = getBinding().adContainer2;
            Intrinsics.checkNotNullExpressionValue(adContainer2, "binding.adContainer2");
            AdLoaderUtil.loadIntoContainer(adContainer2, R.string.ad_magnifier_opt);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    /**
     * Logs adv_picture_big, then starts ScalePictureActivity from this fragment with an empty
     * extras bundle, since bundleOf with no pairs adds nothing.
     */
    final class PicScaleClickListener extends Lambda implements Function1 {

        PicScaleClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            Intrinsics.checkNotNullParameter((TextView) view, "it");
            Analytics.INSTANCE.onEvent("adv_picture_big");
            MagnifierProFragment fragment = MagnifierProFragment.this;
            ActivityLauncher.startActivity(fragment, new Intent(ActivityLauncher.getActivity(fragment), ScalePictureActivity.class).putExtras(BundleKt.bundleOf(new Pair[0])), null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs adv_flashlight, then opens the flashlight using the fragment's context. requireContext
     * throws if the fragment is detached when the tap arrives.
     */
    final class FlashlightClickListener extends Lambda implements Function1 {

        FlashlightClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            Intrinsics.checkNotNullParameter((TextView) view, "it");
            Analytics.INSTANCE.onEvent("adv_flashlight");
            TorchManager manager = TorchManager.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            manager.openFlashlight(context);
            return Unit.INSTANCE;
        }
    }
}
