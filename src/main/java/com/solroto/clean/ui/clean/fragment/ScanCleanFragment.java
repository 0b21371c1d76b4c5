/*
 * Plays the clean animation for a byte count passed in its arguments, shown split into a number
 * and a unit. Two Lottie animations start together, but only the end of the top one triggers
 * completion. Completion stores the clean time and size, posts a ScanFinishEvent on EventBus,
 * opens the finish page with the title, number and unit, and finishes the host activity.
 * ButterKnife binds the views in onViewCreated and unbinds them in onDestroyView.
 */
package com.solroto.clean.ui.clean.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.opip.tool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.widget.FuturaRoundTextView;

import org.greenrobot.eventbus.EventBus;

import app.bridedex.AppPrefs;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import scan.ScanFinishEvent;
import ui.target.CleanUtils;

/**
 * The clean animation after a scan: shows the bytes freed while the two animations play, then
 * records the clean and opens the finish page.
 */
public class ScanCleanFragment extends Fragment {
    private static final String ARG_CLEANED_BYTES = "cleaned_bytes";

    public TextView tv_back;
    public TextView iv_clean_bg01;
    public TextView iv_clean_bg02;
    public TextView iv_clean_bg03;
    public LottieAnimationView view_lottie_bottom;
    public LottieAnimationView view_lottie_top;
    public FuturaRoundTextView tv_clean_count;
    public FuturaRoundTextView tv_clean_unit;
    private Unbinder unbinder;

    /**
     * The count goes into the arguments rather than a field, so it is restored with the fragment
     * after recreation.
     */
    public static ScanCleanFragment newInstance(long cleanedBytes) {
        ScanCleanFragment fragment = new ScanCleanFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_CLEANED_BYTES, cleanedBytes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_external_clean, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // requireArguments throws if the fragment was made without arguments, and a missing key
        // reads as 0 bytes. CountEntity splits the byte count into the text and the unit shown
        // below.
        CountEntity count = CleanUtils.createCountEntity(requireArguments().getLong(ARG_CLEANED_BYTES));
        tv_clean_count.setText(count.getTotalSize());
        tv_clean_unit.setText(count.getUnit());
        view_lottie_bottom.setAnimation("anim/cleanbottom.json");
        view_lottie_bottom.setImageAssetsFolder("anim/cleanbottom");
        view_lottie_top.setAnimation("anim/cleantop.json");
        view_lottie_top.setImageAssetsFolder("anim/cleantop");
        // Completion depends on the top animation alone; the bottom one is not waited for.
        view_lottie_top.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cleanComplete(count);
            }
        });
        view_lottie_bottom.playAnimation();
        view_lottie_top.playAnimation();
    }

    private void cleanComplete(CountEntity count) {
        // Returns when the host is gone or closing, so an end that arrives while the screen shuts
        // saves nothing and opens no second finish page.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The time is stamped first, then the size is stored as the same number and unit shown on
        // screen and sent to the finish page.
        AppPrefs.markCleanTimeNow();
        AppPrefs.saveCleanStorageNum(count.getTotalSize(), count.getUnit());
        // Posted before the finish page starts, so subscribers learn a clean happened even if they
        // never see that page.
        EventBus.getDefault().post(new ScanFinishEvent());
        Intent intent = new Intent(getActivity(), NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.tool_now_clean));
        intent.putExtra("num", count.getTotalSize());
        intent.putExtra("unit", count.getUnit());
        startActivity(intent);
        // Finishing the host drops the scan screens, so going back from the finish page does not
        // return to this animation.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The animations are cancelled before the views are unbound, so no animation callback runs
        // against released views.
        view_lottie_bottom.cancelAnimation();
        view_lottie_top.cancelAnimation();
        unbinder.unbind();
        super.onDestroyView();
    }
}
