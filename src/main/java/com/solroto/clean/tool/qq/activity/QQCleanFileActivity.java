package com.solroto.clean.tool.qq.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * QQ file clean. The screen opens and shows its title; its own tool work is still to come.
 */
public class QQCleanFileActivity extends AppCompatActivity {
    public List checkedFiles = new ArrayList();

    /**
     * The file list's check changes: keeps the checked files.
     */
    public static void onFilesChecked(QQCleanFileActivity activity, List list, int position) {
        activity.checkedFiles = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.tool_qq_file_clean);
    }
}
