package com.solroto.clean.ui.clean.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

/**
 * Junk scan and clean. The screen opens and shows its title; its own tool work is still to come.
 */
public class NowCleanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_title);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.tool_one_key_clean);
    }
}
