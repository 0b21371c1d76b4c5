package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

/**
 * Big-file clean (大文件清理). The screen opens and shows its title; its own tool work is still to come.
 */
public class CleanBigFileActivity extends AppCompatActivity {
    /**
     * The clean animation was tapped once it ended: the screen closes.
     */
    public static void onCleanAnimClick(CleanBigFileActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.big_file_clean);
    }
}
