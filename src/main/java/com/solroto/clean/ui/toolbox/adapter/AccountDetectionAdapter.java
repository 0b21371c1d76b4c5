package com.solroto.clean.ui.toolbox.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solroto.clean.databinding.BindAccountDetectionImpl;
import com.solroto.clean.databinding.BindPayEnvironmentImpl;

import cn.opip.tool.R;

/**
 * The account check's list: the pay check's rows in the account check's row layout.
 */
public class AccountDetectionAdapter extends PayEnvironmentAdapter {
    @Override
    protected BindPayEnvironmentImpl bind(ViewGroup parent) {
        // Returns the account binding typed as the pay binding, so the parent's holder and bind
        // code run unchanged.
        return new BindAccountDetectionImpl(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_detection_layout, parent, false));
    }
}
