package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.ArrayList;
import java.util.List;

import cn.opip.tool.R;
import filesize.FileSizeFormatter;

/**
 * The chat-app file lists: date groups with their files, each with a check. A group's check
 * checks or clears all its files; every change goes to checkListener (child -1 for a group).
 */
public class FileChooseAdapter extends BaseExpandableListAdapter {

    public interface OnCheckListener {
        void onCheckChanged(int groupPosition, int childPosition, boolean isSelect);
    }

    /**
     * The views of a row.
     */
    public static class ItemBinding {
        public final View root;
        public final TextView nameView;
        public final TextView sizeView;
        public final ImageView checkView;

        ItemBinding(View root) {
            this.root = root;
            nameView = root.findViewById(R.id.tv_name);
            sizeView = root.findViewById(R.id.tv_size);
            checkView = root.findViewById(R.id.iv_check);
            root.setTag(this);
        }
    }

    /**
     * The group row bound last.
     */
    public ItemBinding binding;
    public OnCheckListener checkListener;
    public List<FileTitleEntity> groups = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).lists.size();
    }

    @Override
    public FileTitleEntity getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public FileChildEntity getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).lists.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static ItemBinding bind(View convertView, ViewGroup parent, int layout) {
        return convertView != null ? (ItemBinding) convertView.getTag()
                : new ItemBinding(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FileTitleEntity mFileTitle = getGroup(groupPosition);
        binding = bind(convertView, parent, R.layout.item_wx_file_title);
        binding.nameView.setText(mFileTitle.title);
        binding.sizeView.setText(FileSizeFormatter.format(mFileTitle.size));
        binding.checkView.setSelected(mFileTitle.isSelect);
        binding.checkView.setOnClickListener(v -> {
            mFileTitle.isSelect = !mFileTitle.isSelect;
            v.setSelected(mFileTitle.isSelect);
            for (FileChildEntity entity : mFileTitle.lists) {
                entity.isSelect = mFileTitle.isSelect;
            }
            if (checkListener != null) {
                checkListener.onCheckChanged(groupPosition, -1, mFileTitle.isSelect);
            }
        });
        return binding.root;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FileTitleEntity title = getGroup(groupPosition);
        FileChildEntity child = getChild(groupPosition, childPosition);
        ItemBinding item = bind(convertView, parent, R.layout.item_wx_file_child);
        item.nameView.setText(child.name);
        item.sizeView.setText(FileSizeFormatter.format(child.size));
        item.checkView.setSelected(child.isSelect);
        item.checkView.setOnClickListener(v -> {
            child.isSelect = !child.isSelect;
            v.setSelected(child.isSelect);
            boolean all = true;
            for (FileChildEntity entity : title.lists) {
                all &= entity.isSelect;
            }
            title.isSelect = all;
            if (checkListener != null) {
                checkListener.onCheckChanged(groupPosition, childPosition, child.isSelect);
            }
        });
        return item.root;
    }
}
