/*
 * Gates the junk scan on storage access, then builds one progress row per group and refreshes
 * every row and the overall total from the shared CleanViewModel as the scan reports. The view
 * model is taken from the host activity, so other fragments in that activity see the same
 * instance. The permission state is pushed through a one-item Observable into MireRiaCallback.
 * handleResult either starts the scan, asks once, or closes the activity. startScan builds the
 * rows and registers both listeners before it calls scanningJunk, so the listeners are in place
 * when the scan begins.
 */
package com.solroto.clean.ui.clean.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.opip.tool.R;

import com.solroto.app.databinding.ScaningItemBinding;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.CleanViewModel;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import app.mireria.MireRiaCallback;
import io.reactivex.Observable;
import kotlin.Unit;
import ui.target.CleanUtils;
import ui.click2.SwitchClickListener;

/**
 * The scan screen: asks for storage, runs the scan and shows each group's size as it is found;
 * when the scan ends, or is stopped, the result is shown.
 */
public class ScanFragment extends Fragment {
    /**
     * Both permissions are requested together, but checkPermission tests only the second one,
     * write access.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private CleanViewModel viewModel;
    private TextView tvJunkTotal;
    private TextView tvScanState;
    private LinearLayout llScanItems;
    /**
     * Row bindings keyed by group type, in the order the view model's map was iterated when the
     * rows were inflated. showProgress walks this map, not the view model's.
     */
    private final Map<ScanningResultType, ScaningItemBinding> items = new LinkedHashMap<>();
    /**
     * Set on the first refusal, so the request is made at most once per fragment instance.
     */
    private boolean permissionAsked;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        tvJunkTotal = view.findViewById(R.id.tv_junk_total);
        tvScanState = view.findViewById(R.id.tv_scan_state);
        llScanItems = view.findViewById(R.id.ll_scan_items);
        view.findViewById(R.id.tv_stop_scan).setOnClickListener(new SwitchClickListener(this, 6));
        // Activity-scoped, so ScanResultFragment in the same activity reads the same groups and
        // sizes.
        viewModel = new ViewModelProvider(requireActivity()).get(CleanViewModel.class);
        checkPermission();
    }

    private void checkPermission() {
        // Only index 1, WRITE_EXTERNAL_STORAGE, decides whether the scan may start.
        boolean granted = ContextCompat.checkSelfPermission(requireContext(), PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
        // Observable.just with no scheduler emits at once on the calling thread when subscribed,
        // so the answer is handled before this method returns.
        Observable.just(granted).subscribe(new MireRiaCallback(this, 2));
    }

    /**
     * The storage permission's answer: the scan starts once it is granted; refused after asking,
     * the screen closes.
     */
    public static void handleResult(ScanFragment fragment, Boolean granted) {
        if (granted) {
            fragment.startScan();
        } else if (!fragment.permissionAsked) {
            fragment.permissionAsked = true;
            // Request code 1 is not checked when the answer comes back; onRequestPermissionsResult
            // reacts to any code.
            fragment.requestPermissions(PERMISSIONS, 1);
        } else {
            Toast.makeText(fragment.requireContext(), R.string.scan_no_permission, Toast.LENGTH_SHORT).show();
            fragment.requireActivity().finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant results are ignored and the current permission state is read again, so the
        // answer is judged like the first check, but with permissionAsked now true.
        checkPermission();
    }

    private void startScan() {
        // Runs ahead of getMJunkGroups, which the loop below reads to build one row per group.
        viewModel.readyScanningJunk();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : viewModel.getMJunkGroups().entrySet()) {
            // attachToParent is true, so each row is added to llScanItems as it is inflated.
            ScaningItemBinding item = ScaningItemBinding.inflate(getLayoutInflater(), llScanItems, true);
            item.tvScanCateTitle.setText(entry.getValue().mName);
            items.put(entry.getKey(), item);
        }
        // The lambdas return Unit.INSTANCE because the listeners take Kotlin function types. The
        // long passed in is the running total shown at the top.
        viewModel.setScanJunkListener(total -> {
            showProgress(total);
            return Unit.INSTANCE;
        });
        viewModel.setScanFinishListener(groups -> {
            // The final figure comes from getTotalJunk, not from the groups argument.
            showProgress(viewModel.getTotalJunk());
            tvScanState.setText(R.string.scan_finished);
            // The result is shown only when the host is a NowCleanActivity. Any other host stays
            // on the finished-state text.
            if (getActivity() instanceof NowCleanActivity) {
                ((NowCleanActivity) getActivity()).showResult();
            }
            return Unit.INSTANCE;
        });
        viewModel.scanningJunk();
    }

    private void showProgress(long total) {
        // A report can arrive after the fragment is detached. Without a context there is nothing
        // to format sizes with, so the update is dropped.
        if (getContext() == null) {
            return;
        }
        tvJunkTotal.setText(CleanUtils.formatFileSize(getContext(), total));
        for (Map.Entry<ScanningResultType, ScaningItemBinding> entry : items.entrySet()) {
            // Each row looks up its group by key in the current map. A key missing from that map
            // would give a null group here.
            JunkGroup group = viewModel.getMJunkGroups().get(entry.getKey());
            entry.getValue().tvScaningJunkTotal.setText(CleanUtils.formatFileSize(getContext(), group.mSize));
            entry.getValue().ivScaningState.setImageResource(group.isScanningOver ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        }
    }

    /**
     * Stop: the scan ends now and what it found so far is shown.
     */
    public static void onStopScanClick(ScanFragment fragment, View view) {
        fragment.viewModel.stopScanning();
    }

    /** Called by ActivityClickDispatcher case 4; it does nothing. */
    public static void onActionClick(ScanFragment fragment, View view) {
    }

    /** Called by NavigationClickDispatcher case 4; it does nothing. */
    public static void onEntryClick(ScanFragment fragment, View view) {
    }

    /** Called by ToolbarClickDispatcher case 5; it does nothing. */
    public static void onOptionClick(ScanFragment fragment, View view) {
    }
}
