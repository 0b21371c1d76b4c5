/*
 * Holds ScanItem rows that callers add at the bottom and remove from the top. Each change is
 * notified as a single insert or removal, so the RecyclerView can animate it. updateState then
 * recomputes every non-placeholder row's state and redraws the whole range.
 */
package com.solroto.clean.ui.toolbox.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.databinding.BindItemScanImpl;

import java.util.ArrayList;
import java.util.List;

import app.wifi.ScanItem;
import app.wifi.ScanState;
import cn.opip.tool.R;

/**
 * The scan pages' check list: rows enter at the bottom and leave at the top.
 */
public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanViewHolder> {
    private final List<ScanItem> data = new ArrayList<>();

    public static final class ScanViewHolder extends RecyclerView.ViewHolder {
        final BindItemScanImpl binding;

        ScanViewHolder(BindItemScanImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void removeTopData() {
        // On an empty list this throws, so callers check the count first.
        data.remove(0);
        notifyItemRemoved(0);
    }

    public void addDataAtBottom(ScanItem item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * The newest row is being checked and the rows above it are done; placeholder rows stay blank.
     */
    public void updateState() {
        for (int i = 0; i < data.size(); i++) {
            ScanItem item = data.get(i);
            if (item.state != ScanState.EMPTY) {
                // With rows [placeholder, A, B], the placeholder stays EMPTY, A becomes SAFE and B
                // becomes SCAN; a lone row becomes SCAN. The states are written into the caller's
                // ScanItem objects.
                item.state = i == data.size() - 1 ? ScanState.SCAN : ScanState.SAFE;
            }
        }
        notifyItemRangeChanged(0, data.size());
    }

    @NonNull
    @Override
    public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScanViewHolder(new BindItemScanImpl(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
        ScanItem item = data.get(position);
        holder.binding.setScanIconRes(item.iconRes);
        holder.binding.setScanName(item.name);
        holder.binding.setScanState(item.state);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
