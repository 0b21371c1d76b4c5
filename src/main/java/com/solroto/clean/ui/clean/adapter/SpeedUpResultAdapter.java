/*
 * Shows each JunkResultWrapper of the given list as a row with its name and its size as formatted
 * by CleanUtils. Views are looked up once per holder and filled on every bind. The holder also
 * carries an item click listener slot and a getter for it.
 */
package com.solroto.clean.ui.clean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.model.JunkResultWrapper;

import java.util.List;

import cn.opip.tool.R;
import ui.target.CleanUtils;

/**
 * The rows of the speed-up result: each cleaned item with the size it freed.
 */
public class SpeedUpResultAdapter extends RecyclerView.Adapter<SpeedUpResultAdapter.ViewHolder> {
    /**
     * The caller's list is stored, not copied, so the adapter and the caller share it. Changes
     * made to it later show only after a notify call.
     */
    public final List<JunkResultWrapper> items;

    public SpeedUpResultAdapter(List<JunkResultWrapper> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_up_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JunkResultWrapper item = items.get(position);
        holder.tvName.setText(item.name);
        holder.tvSize.setText(CleanUtils.formatFileSize(holder.itemView.getContext(), item.size));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the clicked view, the row's item and the row's position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, JunkResultWrapper item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvSize;
        /**
         * Public and not final, so it can be set from outside after the holder is built. It is
         * null until then.
         */
        public OnItemClickListener itemClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_size);
        }

        /** The same listener under the name ui.listener.ClickDispatcher reads. */
        public OnItemClickListener getClickListener() {
            return itemClickListener;
        }
    }
}
