/*
 * Shows the scan's outcome and ends the tool. newInstance packs the app count into the arguments,
 * and onViewCreated formats it into the result line. onHandleClick records the time, opens the
 * finish page and closes the host activity.
 */
package com.solroto.clean.ui.viruskill.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.opip.tool.R;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import com.solroto.clean.databinding.FragmentVirusScanResultLayoutBinding;

import app.ui.click.FragmentClickListener;
import app.bridedex.AppPrefs;
import util.AppUtil;

/**
 * The scan's result: how many apps were scanned, and the button that ends the tool.
 */
public class VirusScanResultFragment extends Fragment {

    private FragmentVirusScanResultLayoutBinding binding;

    /**
     * The count goes into the arguments rather than a field, so it survives the fragment being
     * recreated. "appCount" is the key that onViewCreated reads back.
     */
    public static VirusScanResultFragment newInstance(int appCount) {
        VirusScanResultFragment fragment = new VirusScanResultFragment();
        Bundle args = new Bundle();
        args.putInt("appCount", appCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_virus_scan_result_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.tvTitle.setText(R.string.virus_kill);
        // requireArguments throws if the fragment was made without newInstance. With 12 apps, the
        // number 12 fills the string's placeholder.
        binding.tvScanResult.setText(getString(R.string.virus_scan_result, requireArguments().getInt("appCount")));
        binding.tvHandle.setOnClickListener(new FragmentClickListener(this, 15));
    }

    /**
     * Saves the finish time that AppPrefs.isVirusDue reads, opens the finish page with the tool's
     * title and closes the tool.
     */
    public static void onHandleClick(VirusScanResultFragment fragment, View view) {
        AppUtil.saveCleanTime(AppPrefs.getEditor(), "virus_time");
        Activity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class).putExtra("title", activity.getString(R.string.virus_kill));
        // Starting the finish page and then finishing takes the tool's activity off the back
        // stack, so back from the finish page does not return here.
        activity.startActivity(intent);
        activity.finish();
    }
}
