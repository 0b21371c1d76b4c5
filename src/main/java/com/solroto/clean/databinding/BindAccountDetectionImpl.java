package com.solroto.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of adapter_account_detection_layout: the same row views and variables as the pay
 * check's row.
 */
public class BindAccountDetectionImpl extends BindPayEnvironmentImpl {
    /**
     * Every view lookup comes from the pay row binding, so this layout must use the same view ids
     * as the pay row.
     */
    public BindAccountDetectionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
