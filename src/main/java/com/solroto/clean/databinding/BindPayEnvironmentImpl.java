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
 * Binding of item_pay_environment, one row of the pay check, with its variables name, state and
 * stateColor: a waiting row shows the waiting mark, a row being checked a spinner, a checked row a
 * tick.
 */
public class BindPayEnvironmentImpl extends ViewDataBinding {
    @NonNull
    public final TextView payName;
    @NonNull
    public final ImageView payWaiting;
    @NonNull
    public final ProgressBar payLoading;
    @NonNull
    public final ImageView paySafe;

    public BindPayEnvironmentImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.payName = root.findViewById(R.id.pay_name);
        this.payWaiting = root.findViewById(R.id.pay_waiting);
        this.payLoading = root.findViewById(R.id.pay_loading);
        this.paySafe = root.findViewById(R.id.pay_safe);
    }

    public void setName(String name) {
        payName.setText(name);
    }

    /**
     * Only WAIT, SCAN and SAFE show a mark, one each. Any other state hides all three. INVISIBLE
     * keeps the space, so the name does not shift between states.
     */
    public void setState(ScanState state) {
        payWaiting.setVisibility(state == ScanState.WAIT ? View.VISIBLE : View.INVISIBLE);
        payLoading.setVisibility(state == ScanState.SCAN ? View.VISIBLE : View.INVISIBLE);
        paySafe.setVisibility(state == ScanState.SAFE ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * stateColor is a color value, not a resource id, and setTextColor uses it as given.
     */
    public void setStateColor(int stateColor) {
        payName.setTextColor(stateColor);
    }
}
