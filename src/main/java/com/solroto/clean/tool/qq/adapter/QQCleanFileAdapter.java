/*
 * Backs a ListView with a list of CleanWxItemInfo; each row shows the file's name, its formatted
 * size and a check icon. A check click flips the item's flag and passes the listener a new list of
 * the checked items, in list order. The icon shows the new state once the list is rebound. The
 * owner fills files directly and must set checkListener before any row is clicked.
 */
package com.solroto.clean.tool.qq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.util.ArrayList;
import java.util.List;

import cn.opip.tool.R;
import filesize.FileSizeFormatter;

/**
 * The adapter of the QQ file list and the chat app's voice list: tells its listener the checked
 * files when the checks change.
 */
public class QQCleanFileAdapter extends BaseAdapter {

    public interface OnCheckListener {
        void onCheck(List list, int position);
    }

    public final List<CleanWxItemInfo> files = new ArrayList<>();
    public OnCheckListener checkListener;

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public CleanWxItemInfo getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so the name, size, check state and listener are all set again
        // on each bind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_choose, parent, false);
        CleanWxItemInfo info = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(info.getFile().getName());
        ((TextView) view.findViewById(R.id.tv_size)).setText(FileSizeFormatter.format(info.getFileSize()));
        View check = view.findViewById(R.id.iv_check);
        check.setSelected(info.getIsSelect());
        // The listener captures this bind's position and replaces whatever listener the recycled
        // row had.
        check.setOnClickListener(v -> onItemClick(this, position, null, v));
        return view;
    }

    /**
     * The click of a row's check: the file's check flips and the listener gets the checked files.
     */
    public static void onItemClick(QQCleanFileAdapter adapter, int position, RecyclerView.ViewHolder holder, View view) {
        CleanWxItemInfo info = adapter.getItem(position);
        info.setIsSelect(!info.getIsSelect());
        adapter.checkListener.onCheck(adapter.checkedFiles(), position);
    }

    public List<CleanWxItemInfo> checkedFiles() {
        // Example: with three files where the second and third are checked, the result is those
        // two in that order. With none checked, it is empty.
        List<CleanWxItemInfo> checked = new ArrayList<>();
        for (CleanWxItemInfo info : files) {
            if (info.getIsSelect()) {
                checked.add(info);
            }
        }
        return checked;
    }
}
