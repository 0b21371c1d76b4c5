/*
 * Builds the security centre page through data binding and routes its taps. onViewCreated gives
 * the function bar, the function grid and the recommend bar each a FunctionItem list or item that
 * has a data key, and all three report taps to openFunction. openFunction turns a key into an
 * activity intent. The main action button goes through ActivityClickDispatcher with code 11, and
 * onOverallKillClick opens the overall kill screen.
 */
package com.solroto.clean.ui.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solroto.clean.databinding.FragmentSecurityHomeTabLayoutBinding;
import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.BatteryActivity;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView.FunctionItem;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import java.util.Arrays;

import cn.opip.tool.R;
import app.listeners.ActivityClickDispatcher;

/**
 * The security centre page: the overall kill button, a function bar (virus library update), the
 * function grid and a recommend bar (automatic virus kill); each opens its screen.
 */
public class SecurityHomeFragment extends Fragment {
    /**
     * Set in onCreateView and used in onViewCreated, so the view must be created before the bars
     * are set up.
     */
    private FragmentSecurityHomeTabLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_security_home_tab_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.tvAction.setOnClickListener(new ActivityClickDispatcher(this, 11));
        // Each item's data key must match a case in openFunction; a key with no case opens
        // nothing.
        binding.functionBar.setItem(new FunctionItem(getString(R.string.home_virus_library_update), "virus_library"));
        binding.functionBar.setOnItemClickListener(this::openFunction);
        // The five grid keys are wifi, pay, account, battery and camera, in this order.
        binding.gridView.setItems(Arrays.asList(
                new FunctionItem(getString(R.string.home_wifi_scan), "wifi"),
                new FunctionItem(getString(R.string.home_pay_environment), "pay"),
                new FunctionItem(getString(R.string.home_account_detection), "account"),
                new FunctionItem(getString(R.string.home_battery), "battery"),
                new FunctionItem(getString(R.string.home_camera_scan), "camera")));
        binding.gridView.setOnItemClickListener(this::openFunction);
        binding.recommendBar.setItem(new FunctionItem(getString(R.string.home_automatic_virus), "auto_virus"));
        binding.recommendBar.setOnItemClickListener(this::openFunction);
    }

    /**
     * Opens the screen that a function's data names; an unknown or missing one opens nothing.
     */
    public void openFunction(String data) {
        Intent intent;
        // Each comparison is called on the literal, so a null data falls through every case to the
        // return.
        if ("wifi".equals(data)) {
            // Only the Wi-Fi screen gets an extra: "type" set to 105.
            intent = new Intent(requireContext(), WiFiSecurityScanActivity.class).putExtra("type", 105);
        } else if ("pay".equals(data)) {
            intent = new Intent(requireContext(), PayEnvironmentActivity.class);
        } else if ("account".equals(data)) {
            intent = new Intent(requireContext(), AccountDetectionActivity.class);
        } else if ("battery".equals(data)) {
            intent = new Intent(requireContext(), BatteryActivity.class);
        } else if ("camera".equals(data)) {
            intent = new Intent(requireContext(), CameraScanActivity.class);
        } else if ("virus_library".equals(data)) {
            intent = new Intent(requireContext(), VirusLibraryUpdateActivity.class);
        } else if ("auto_virus".equals(data)) {
            intent = new Intent(requireContext(), AutomaticVirusActivity.class);
        } else {
            // An unknown or null key leaves without starting anything.
            return;
        }
        startActivity(intent);
    }

    /**
     * The page's main button: the overall virus kill.
     */
    public static void onOverallKillClick(SecurityHomeFragment fragment, View view) {
        // Uses requireContext, so this must be called while the fragment is attached.
        fragment.startActivity(new Intent(fragment.requireContext(), VirusKillOverallActivity.class));
    }
}
