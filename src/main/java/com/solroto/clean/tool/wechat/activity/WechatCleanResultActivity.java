package com.solroto.clean.tool.wechat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.widget.CircleProgressView;

import cn.opip.tool.R;
import clean.callbacks.CleanCallback;

import filesize.FileSizeFormatter;

/**
 * Result of a cache clean: the tool's title (extra "title") and the bytes it cleaned (extra
 * "data"), while a ring fills; then the finish page with the same title.
 */
public class WechatCleanResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_result);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_clean_size)).setText(
                FileSizeFormatter.format(getIntent().getLongExtra("data", 0L)));
        CircleProgressView progressView = findViewById(R.id.circle_progress);
        // Once the ring is full, onProgressFinished leads on to the finish page.
        progressView.setOnProgressFinishListener(new CleanCallback(this, 0));
        progressView.animateProgress(100, 1000);
    }

    /**
     * The ring is full: the finish page follows with the tool's title.
     */
    public static void onProgressFinished(WechatCleanResultActivity activity) {
        // The title goes on unchanged; it is null when the caller gave none.
        activity.startActivity(new Intent(activity, NewCleanFinishPlusActivity.class)
                .putExtra("title", activity.getIntent().getStringExtra("title")));
        // Finished, so Back from the finish page skips this result.
        activity.finish();
    }
}
