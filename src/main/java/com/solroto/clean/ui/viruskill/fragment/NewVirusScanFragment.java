/*
 * Shows a scan driven by a timer. It reads the installed apps once, then each of 100 ticks shows
 * the percentage and one app's label. When the last tick completes, it hands the app count to the
 * host activity, which replaces this fragment with the result page. The timer is held in
 * compositeDisposable and disposed together with the view.
 */
package com.solroto.clean.ui.viruskill.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.opip.tool.R;

import com.solroto.clean.databinding.FragmentVirusKillScanLayoutBinding;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import app.ui.click.ActivityClickListener;

/**
 * The virus scan: 1..100% every 50 ms while the installed apps pass by name; then the result page.
 */
public class NewVirusScanFragment extends Fragment {

    private FragmentVirusKillScanLayoutBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_virus_kill_scan_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.tvTitle.setText(R.string.virus_kill);
        binding.imgBack.setOnClickListener(new ActivityClickListener(this, 14));
        startScan();
    }

    private void startScan() {
        PackageManager packageManager = requireContext().getPackageManager();
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
        // Emits 1 to 100, the first after 50 ms and then one every 50 ms, so the last tick and
        // completion come after about 5 s. Ticks are moved to the main thread because they write
        // to views.
        compositeDisposable.add(Observable.intervalRange(1, 100, 50, 50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    binding.tvScanProgress.setText(progress + "%");
                    if (!apps.isEmpty()) {
                        // Picks an app in turn: with 40 apps, tick 41 gives index 1 and tick 40
                        // gives index 0, so the index always stays below the size. With no apps,
                        // the label line keeps its text.
                        CharSequence label = apps.get((int) (progress % apps.size())).loadLabel(packageManager);
                        binding.tvScanApp.setText(getString(R.string.scanning_file, label));
                    }
                }, Throwable::printStackTrace,
                        () -> ((VirusKillActivity) requireActivity()).showScanResult(apps.size())));
    }

    /**
     * Back during the scan leaves the tool.
     */
    public static void onBackClick(NewVirusScanFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the view goes. After that, no later tick writes to the old
        // binding, and completion never swaps pages from a detached fragment.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
