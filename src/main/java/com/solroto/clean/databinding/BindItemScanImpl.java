package com.solroto.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.ScanState;
import cn.opip.tool.R;

/**
 * Binding of item_scan_layout, one row of the scan list, with its variables scanIconRes, scanName
 * and scanState: a row being checked shows a spinner, a checked row a tick, and a placeholder row
 * (EMPTY) nothing.
 */
public class BindItemScanImpl extends ViewDataBinding {
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TextView scanName;
    @NonNull
    public final ProgressBar scanLoading;
    @NonNull
    public final ImageView scanSafe;

    public BindItemScanImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero means no observable fields, so the setters below write
        // straight to the views.
        super(bindingComponent, root, 0);
        this.scanIcon = root.findViewById(R.id.scan_icon);
        this.scanName = root.findViewById(R.id.scan_name);
        this.scanLoading = root.findViewById(R.id.scan_loading);
        this.scanSafe = root.findViewById(R.id.scan_safe);
    }

    public void setScanIconRes(int scanIconRes) {
        scanIcon.setImageResource(scanIconRes);
    }

    public void setScanName(String scanName) {
        this.scanName.setText(scanName);
    }

    /**
     * Each view tests one state, so the spinner shows only for SCAN and the tick only for SAFE.
     * Any other state hides both, and EMPTY also hides the name. INVISIBLE keeps each view's
     * space, so the row does not resize.
     */
    public void setScanState(ScanState scanState) {
        scanName.setVisibility(scanState == ScanState.EMPTY ? View.INVISIBLE : View.VISIBLE);
        scanLoading.setVisibility(scanState == ScanState.SCAN ? View.VISIBLE : View.INVISIBLE);
        scanSafe.setVisibility(scanState == ScanState.SAFE ? View.VISIBLE : View.INVISIBLE);
    }
}
