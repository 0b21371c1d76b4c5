package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solroto.app.databinding.ItemFileChooseBinding;
import com.solroto.clean.ui.main.bean.FileChildEntity;

import cn.opip.tool.R;
import filesize.FileSizeFormatter;
import app.listeners.ToolbarClickDispatcher;

/**
 * The big files, largest first. Tapping a row shows where the file lies in a small dialog.
 */
public class CleanBigFileAdapter extends FileRowAdapter<FileChildEntity> {

    /**
     * The dialog's button was tapped: the dialog closes.
     */
    public static void onDialogButtonClick(Dialog dialog, View view) {
        // Only closes the dialog; the file and its selection stay as they were.
        dialog.dismiss();
    }

    @Override
    public void bind(FileChildEntity item, ItemFileChooseBinding binding) {
        // The check mark is left to FileRowAdapter, which sets it after bind.
        binding.nameView.setText(item.name);
        binding.sizeView.setText(FileSizeFormatter.format(item.size));
        // Each tap builds a new dialog from the row's context, showing the file's full path.
        binding.getRoot().setOnClickListener(v -> {
            Dialog dialog = new Dialog(v.getContext());
            dialog.setContentView(R.layout.dialog_big_file);
            ((TextView) dialog.findViewById(R.id.tv_file_path)).setText(item.path);
            dialog.findViewById(R.id.tv_ok).setOnClickListener(new ToolbarClickDispatcher(dialog, 9));
            dialog.show();
        });
    }
}
