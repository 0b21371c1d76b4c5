/*
 * Base for flat file lists. A subclass supplies bind for the text, and this class handles the
 * rows' check marks. Items and selected are both kept here. setItems replaces the items and keeps
 * only selections still present. Each bind sets the mark from selected and toggles membership when
 * tapped. FileChooseAdapter reuses the Holder.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.app.databinding.ItemFileChooseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat list of files with a check mark on each row; tapping the mark selects or clears the row.
 */
public abstract class FileRowAdapter<T> extends RecyclerView.Adapter<FileRowAdapter.Holder> {

    /**
     * Final and filled in place by setItems, so subclasses may keep using the same list.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * Matched by equals, as contains and remove are. An item is selected when an equal object is
     * in this list.
     */
    public final List<T> selected = new ArrayList<>();

    /**
     * Shows the item's name and size on the row.
     */
    public abstract void bind(T item, ItemFileChooseBinding binding);

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        // Drops selections of items that were not passed again, so a selected item that leaves the
        // list does not stay selected.
        selected.retainAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemFileChooseBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = items.get(position);
        bind(item, holder.binding);
        holder.binding.checkView.setSelected(selected.contains(item));
        holder.binding.checkView.setOnClickListener(v -> {
            // remove returns false when the item was not selected, and only then is it added. This
            // makes one tap a toggle.
            if (!selected.remove(item)) {
                selected.add(item);
            }
            // The mark is read back from the list, so it reflects the real membership after the
            // toggle.
            v.setSelected(selected.contains(item));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the generated binding so that bind and the adapters can reach the row's views
     * directly.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemFileChooseBinding binding;

        public Holder(ItemFileChooseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
