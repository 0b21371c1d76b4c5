/*
 * Lists the scanned groups from the activity-scoped CleanViewModel and keeps the checked-size
 * label and the clean button text in step with the adapter's check changes. The clean itself runs
 * on an IO thread. The adapter is given showCheckedSize as its callback, and checkedSize re-reads
 * the view model's groups each time, so no running total is kept. onCleanClick disables the button
 * and keeps the Disposable in cleaning. onDestroyView disposes it so the result does not reach the
 * activity after the view is gone.
 */
package com.solroto.clean.ui.clean.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.CleanViewModel;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.Map;

import app.mireria.MireRiaCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import scan.ScanResult;
import ui.target.CleanUtils;
import app.ui.click.ActivityClickListener;
import app.ui.click.FragmentClickListener;

/**
 * The scan result: the groups and their entries to check and uncheck, and the clean button with
 * the checked size.
 */
public class ScanResultFragment extends Fragment {
    private CleanViewModel viewModel;
    private TextView tvCheckedSize;
    private TextView tvCleanJunk;
    /**
     * Holds the pending clean subscription; it is null until the clean button is first tapped.
     */
    private Disposable cleaning;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(CleanViewModel.class);
        tvCheckedSize = view.findViewById(R.id.tv_checked_size);
        tvCleanJunk = view.findViewById(R.id.tv_clean_junk);
        RecyclerView list = view.findViewById(R.id.rv_junk_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The ArrayList is a new list, but its elements are the same JunkGroup objects the view
        // model holds, which checkedSize walks.
        list.setAdapter(new ScanResultAdapter(new ArrayList<>(viewModel.getMJunkGroups().values()), this::showCheckedSize));
        tvCleanJunk.setOnClickListener(new FragmentClickListener(this, 6));
        view.findViewById(R.id.tv_back).setOnClickListener(new ActivityClickListener(this, 4));
        // Fills both labels once, from the checks the groups already hold, before any check
        // change.
        showCheckedSize();
    }

    private long checkedSize() {
        long size = 0L;
        for (JunkGroup group : viewModel.getMJunkGroups().values()) {
            for (FirstJunkInfo info : group.mChildren) {
                // Only entries whose isAllchecked is true count; any other entry adds nothing,
                // whatever its size. Example: a checked 3 MB entry and an unchecked 5 MB entry
                // give 3 MB.
                if (info.isAllchecked()) {
                    size += info.getTotalSize();
                }
            }
        }
        return size;
    }

    private void showCheckedSize() {
        String size = CleanUtils.formatFileSize(getContext(), checkedSize());
        tvCheckedSize.setText(size);
        // The same formatted string fills the label and, through the scan_clean_size format, the
        // button text.
        tvCleanJunk.setText(getString(R.string.scan_clean_size, size));
    }

    /**
     * Clean: the checked entries are deleted off the main thread, then the clean animation shows
     * the bytes freed.
     */
    public static void onCleanClick(ScanResultFragment fragment, View view) {
        ScanResult scanResult = new ScanResult();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : fragment.viewModel.getMJunkGroups().entrySet()) {
            // Every group's full child list goes into junkMap, checked or not, with one list per
            // group type.
            scanResult.junkMap.put(entry.getKey(), entry.getValue().mChildren);
        }
        // Disabled so a second tap cannot start another clean while one runs; nothing here enables
        // it again.
        fragment.tvCleanJunk.setEnabled(false);
        // The work runs on an IO thread and its value, cast to Long, is delivered on the main
        // thread. The host must be a NowCleanActivity or the cast fails.
        fragment.cleaning = Observable.create(new MireRiaCallback(scanResult, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(total -> ((NowCleanActivity) fragment.requireActivity()).showCleaning((Long) total));
    }

    /**
     * Back: the screen closes without cleaning.
     */
    public static void onBackClick(ScanResultFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    @Override
    public void onDestroyView() {
        if (cleaning != null) {
            // Disposing stops the subscriber from calling requireActivity after the view is
            // destroyed, where that call could throw.
            cleaning.dispose();
        }
        super.onDestroyView();
    }
}
