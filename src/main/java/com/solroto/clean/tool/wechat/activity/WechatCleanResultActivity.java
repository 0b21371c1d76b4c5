package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import filesize.FileSizeFormatter;

/**
 * Result of a cache clean: the tool's title (extra "title") and the bytes it cleaned (extra
 * "data"). The WeChat clean's own issue completes the rest of this screen.
 */
public class WechatCleanResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_result);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_clean_size)).setText(
                FileSizeFormatter.format(getIntent().getLongExtra("data", 0L)));
    }
}
