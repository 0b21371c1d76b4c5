/*
 * Fills a home panel with the maker and model, the Android release, and used against total
 * external storage. Its text views are looked up once in onCreateView and filled in onViewCreated,
 * so showInfo needs an existing view. The static handlers toggle the detail line, open the system
 * device info settings, or refill the text.
 */
package com.solroto.clean.ui.clean.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.opip.tool.R;
import ui.target.CleanUtils;
import ui.click2.DispatchClickListener;
import ui.click2.SwitchClickListener;

/**
 * The device panel of the clean home: model, system and storage, with more details on demand.
 */
public class HomeDeviceInfoFragment extends Fragment {
    public TextView tvModel;
    public TextView tvSystem;
    public TextView tvDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_device_info, container, false);
        tvModel = view.findViewById(R.id.tv_model);
        tvSystem = view.findViewById(R.id.tv_system);
        tvDetail = view.findViewById(R.id.tv_detail);
        // The "more" tap reaches onDetailClick, which is why tvDetail is kept as a field.
        view.findViewById(R.id.tv_more).setOnClickListener(new DispatchClickListener(this, 4));
        view.findViewById(R.id.tv_info).setOnClickListener(new SwitchClickListener(this, 5));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        showInfo();
    }

    public void showInfo() {
        tvModel.setText(Build.MANUFACTURER + " " + Build.MODEL);
        tvSystem.setText("Android " + Build.VERSION.RELEASE);
        java.io.File root = Environment.getExternalStorageDirectory();
        // Used space is derived as total minus free. With 128 GB total and 40 GB free, 88 GB goes
        // in as the first argument and 128 GB as the second.
        tvDetail.setText(getString(R.string.home_storage, CleanUtils.formatFileSize(requireContext(), root.getTotalSpace() - root.getFreeSpace()),
                CleanUtils.formatFileSize(requireContext(), root.getTotalSpace())));
    }

    /** Shows or hides the details. */
    public static void onDetailClick(HomeDeviceInfoFragment fragment, View view) {
        // Toggles between VISIBLE and GONE, not INVISIBLE, so a hidden line takes no room in the
        // layout.
        fragment.tvDetail.setVisibility(fragment.tvDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Opens the system's device info. */
    public static void onInfoClick(HomeDeviceInfoFragment fragment, View view) {
        // An implicit settings action, so the system decides which screen opens.
        fragment.startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
    }

    /** Called by NavigationClickDispatcher case 2: reloads the shown info. */
    public static void onReloadClick(HomeDeviceInfoFragment fragment, View view) {
        // Reads Build and storage again, so free space that changed since the page opened shows up
        // to date.
        fragment.showInfo();
    }

    /** Called by ActivityClickListener case 2; it does nothing. */
    public static void ignoreActivityListenerClick(HomeDeviceInfoFragment fragment, View view) {
    }
}
