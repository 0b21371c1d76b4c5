/*
 * Flattens a list of groups into one RecyclerView list. Each group takes one header row followed
 * by one row per file. getItemCount and onBindViewHolder walk the same layout: a group of n files
 * occupies n + 1 positions. Group taps go through AdapterClickListener, with binding recording the
 * tapped row. A file's mark flips its own isSelect and calls checkListener, and a tap on the file
 * row calls fileClickListener. The rows reuse FileRowAdapter's Holder and layout.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.app.databinding.ItemFileChooseBinding;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

import filesize.FileSizeFormatter;
import ui.click.AdapterClickListener;

/**
 * The date groups with their files under them. Tapping a group row selects or clears the whole
 * group, tapping a file's mark selects or clears the file, tapping a file row opens it.
 */
public class FileChooseAdapter extends RecyclerView.Adapter<FileRowAdapter.Holder> {

    public interface OnCheckListener {
        /**
         * childPosition is -1 when the whole group changed.
         */
        void onCheckChanged(int groupPosition, int childPosition, boolean isSelect);
    }

    /**
     * Called with the file of the tapped row. The tap is ignored while no listener is set.
     */
    public interface OnFileClickListener {
        void onFileClick(FileChildEntity file);
    }

    /**
     * Replaced by setTitles. It is the only source for both the item count and the binding walk.
     */
    public List<FileTitleEntity> titles = new ArrayList<>();
    /**
     * The row of the group that was tapped last.
     */
    public ItemFileChooseBinding binding;
    public OnCheckListener checkListener;
    public OnFileClickListener fileClickListener;

    /**
     * Keeps the caller's list as it is, not a copy. Later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void setTitles(List<FileTitleEntity> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileRowAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileRowAdapter.Holder(ItemFileChooseBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull FileRowAdapter.Holder holder, int position) {
        ItemFileChooseBinding row = holder.binding;
        // Finds the group that position falls in by taking away each earlier group's size. For
        // groups of 2 and 3 files, position 4 is past group 0's three rows, so it becomes 1 in
        // group 1, which is that group's first file.
        for (int group = 0; group < titles.size(); group++) {
            FileTitleEntity title = titles.get(group);
            if (position == 0) {
                // A group row shows the title with its file count, for example "Today (3)", and
                // the group's stored size.
                row.nameView.setText(title.title + " (" + title.lists.size() + ")");
                row.sizeView.setText(FileSizeFormatter.format(title.size));
                row.checkView.setSelected(title.isSelect);
                int groupPosition = group;
                // The holder may have been a file row before, so its mark listener is cleared. On
                // a group row the mark does nothing; the whole row handles the tap.
                row.checkView.setOnClickListener(null);
                AdapterClickListener titleClick = new AdapterClickListener(this, title, groupPosition);
                row.getRoot().setOnClickListener(v -> {
                    binding = row;
                    titleClick.onClick(v);
                });
                return;
            }
            // Positions 1 to lists.size() within a group are its files, so the child index is
            // position - 1.
            if (position <= title.lists.size()) {
                FileChildEntity file = title.lists.get(position - 1);
                int groupPosition = group;
                int childPosition = position - 1;
                row.nameView.setText("    " + file.name);
                row.sizeView.setText(FileSizeFormatter.format(file.size));
                row.checkView.setSelected(file.isSelect);
                row.checkView.setOnClickListener(v -> {
                    // Only the file's own flag changes here. The group's isSelect and size stay as
                    // they are unless the listener updates them.
                    file.isSelect = !file.isSelect;
                    v.setSelected(file.isSelect);
                    if (checkListener != null) {
                        checkListener.onCheckChanged(groupPosition, childPosition, file.isSelect);
                    }
                });
                row.getRoot().setOnClickListener(v -> {
                    if (fileClickListener != null) {
                        fileClickListener.onFileClick(file);
                    }
                });
                return;
            }
            // Skips this group's header and files before testing the next group. If position is
            // past every group, nothing is bound.
            position -= title.lists.size() + 1;
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one row per file for each group. This must match the walk in
        // onBindViewHolder.
        int count = 0;
        for (FileTitleEntity title : titles) {
            count += title.lists.size() + 1;
        }
        return count;
    }
}
