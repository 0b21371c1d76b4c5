/*
 * Flattens scanned junk groups into one row list, each group followed by its entries. Group rows
 * are drawn as titles and entry rows as checkable items. Check state lives only in each
 * FirstJunkInfo, and a group's checkbox is derived from its children on every bind. Each tap
 * changes that state, rebinds all rows and runs the callback given to the constructor.
 */
package com.solroto.clean.ui.clean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.opip.tool.R;

import com.solroto.app.databinding.ScanResultContentItemBinding;
import com.solroto.app.databinding.ScanResultTitleItemBinding;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.List;

import ui.target.CleanUtils;

/**
 * The scan result: a title row per group, then a row per entry. A tap on a row checks or
 * unchecks it; on a title, the whole group.
 */
public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    /**
     * Holds a mix of JunkGroup and FirstJunkInfo. The view type and the binding casts both branch
     * on instanceof JunkGroup, so any other object would be bound as an entry and fail the cast.
     */
    private final List<Object> rows = new ArrayList<>();
    private final Runnable onCheckChanged;

    /**
     * Rows are copied once, in order. Group A with entries a1 and a2, then group B with b1, gives
     * A, a1, a2, B, b1. Entries added to a group later do not appear.
     */
    public ScanResultAdapter(List<JunkGroup> groups, Runnable onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
        for (JunkGroup group : groups) {
            rows.add(group);
            rows.addAll(group.mChildren);
        }
    }

    /**
     * A group is checked only when it has at least one entry and every entry is checked. An empty
     * group always shows unchecked.
     */
    private static boolean isChecked(JunkGroup group) {
        for (FirstJunkInfo info : group.mChildren) {
            if (!info.isAllchecked()) {
                return false;
            }
        }
        return !group.mChildren.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof JunkGroup ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type chooses the binding class, and onBindViewHolder casts holder.binding to
        // the matching class, so these two must stay in step.
        return new ViewHolder(viewType == TYPE_TITLE ? ScanResultTitleItemBinding.inflate(inflater, parent, false)
                : ScanResultContentItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof JunkGroup) {
            JunkGroup group = (JunkGroup) row;
            ScanResultTitleItemBinding title = (ScanResultTitleItemBinding) holder.binding;
            title.tvJunkTypeTitle.setText(group.mName);
            // The title shows the group's stored mSize, not the sum of checked entries, so ticking
            // boxes does not change it.
            title.tvCheckedJunkTotal.setText(CleanUtils.formatFileSize(title.getRoot().getContext(), group.mSize));
            title.ivCheckJunkState.setImageResource(isChecked(group) ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            title.rlTypeRoot.setOnClickListener(v -> {
                // A partly checked group becomes fully checked, and only a fully checked group is
                // cleared. With a1 checked and a2 not, a tap checks both.
                boolean check = !isChecked(group);
                for (FirstJunkInfo info : group.mChildren) {
                    info.setAllchecked(check);
                }
                changed();
            });
        } else {
            FirstJunkInfo info = (FirstJunkInfo) row;
            ScanResultContentItemBinding content = (ScanResultContentItemBinding) holder.binding;
            content.tvJunkTitle.setText(info.getAppName());
            // Uses the package name when the entry has no catalog.
            content.tvJunkSubTitle.setText(info.getGarbageCatalog() != null ? info.getGarbageCatalog() : info.getAppPackageName());
            content.tvCheckedTotal.setText(CleanUtils.formatFileSize(content.getRoot().getContext(), info.getTotalSize()));
            content.ivCheckState.setImageResource(info.isAllchecked() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            content.relFirstLevel.setOnClickListener(v -> {
                info.setAllchecked(!info.isAllchecked());
                changed();
            });
        }
    }

    private void changed() {
        // The whole list is rebound because one entry tap can change its group's title icon, which
        // sits at another position.
        notifyDataSetChanged();
        onCheckChanged.run();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;
        /** The row's detail part that ToolbarClickDispatcher case 3 shows or hides; these rows have none. */
        public View detailLayout;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
