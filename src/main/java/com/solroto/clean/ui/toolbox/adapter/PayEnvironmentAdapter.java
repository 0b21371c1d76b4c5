/*
 * Shows PayItem rows, each bound with its name, state and a colour for that state. setPayData
 * replaces the whole list, while updateItemScan and updateItemSafe set one row to SCAN or SAFE and
 * redraw only that row. Subclasses change the row layout by overriding bind, which
 * onCreateViewHolder calls for each new holder.
 */
package com.solroto.clean.ui.toolbox.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.databinding.BindPayEnvironmentImpl;

import java.util.ArrayList;
import java.util.List;

import app.wifi.PayItem;
import app.wifi.ScanState;
import cn.opip.tool.R;

/**
 * The pay check's list: every row waits, is checked when its tick comes, then shows safe.
 */
public class PayEnvironmentAdapter extends RecyclerView.Adapter<PayEnvironmentAdapter.PayViewHolder> {
    /**
     * setPayData copies the caller's items into this list, but the PayItem objects are shared, so
     * setState changes the caller's items too.
     */
    private final List<PayItem> data = new ArrayList<>();

    public static final class PayViewHolder extends RecyclerView.ViewHolder {
        final BindPayEnvironmentImpl binding;

        PayViewHolder(BindPayEnvironmentImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setPayData(List<PayItem> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void updateItemScan(int position) {
        setState(position, ScanState.SCAN);
    }

    public void updateItemSafe(int position) {
        setState(position, ScanState.SAFE);
    }

    private void setState(int position, ScanState state) {
        // position must lie within the current list, or get throws before any redraw.
        data.get(position).setState(state);
        notifyItemChanged(position);
    }

    protected BindPayEnvironmentImpl bind(ViewGroup parent) {
        return new BindPayEnvironmentImpl(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_environment, parent, false));
    }

    @NonNull
    @Override
    public PayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayViewHolder(bind(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull PayViewHolder holder, int position) {
        PayItem item = data.get(position);
        holder.binding.setName(item.name);
        holder.binding.setState(item.state);
        // Waiting rows are grey 0xFF999999; scanning and safe rows are dark 0xFF222222.
        holder.binding.setStateColor(item.state == ScanState.WAIT ? 0xFF999999 : 0xFF222222);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
