package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;


import java.io.File;

import cn.opip.tool.R;
import app.listeners.ActivityClickDispatcher;
import app.listeners.NavigationClickDispatcher;
import app.listeners.ToolbarClickDispatcher;
import app.bridedex.ImageLoader;

/**
 * Shows one picture or video frame full size ("path"); it can be selected ("select") or deleted,
 * and the list that opened it hears which.
 */
public class PreviewImageActivity extends AppCompatActivity {

    public String path;
    public boolean select;

    /**
     * The delete button was tapped: the file is deleted and the preview closes.
     */
    public static void onDeleteClick(PreviewImageActivity activity, View view) {
        // The caller gets this path with "deleted" set to true.
        new File(activity.path).delete();
        activity.setResult(RESULT_OK, new Intent().putExtra("path", activity.path).putExtra("deleted", true));
        activity.finish();
    }

    /**
     * The back button was tapped.
     */
    public static void onBackClick(PreviewImageActivity activity, View view) {
        // Back sets no result of its own. The caller gets RESULT_CANCELED unless the mark was
        // tapped before, and then it gets that last result.
        activity.finish();
    }

    /**
     * The check mark was tapped: the file is selected or cleared.
     */
    public static void onSelectClick(PreviewImageActivity activity, View view) {
        // Each tap replaces the result, so only the last state reaches the caller: two taps return
        // select=false.
        activity.select = !activity.select;
        view.setSelected(activity.select);
        activity.setResult(RESULT_OK, new Intent().putExtra("path", activity.path).putExtra("select", activity.select));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        // "path" must be set, because new File(path) throws on null.
        path = getIntent().getStringExtra("path");
        // select is false when the extra is absent.
        select = getIntent().getBooleanExtra("select", false);
        ImageLoader.load(findViewById(R.id.iv_image), new File(path));
        findViewById(R.id.iv_select).setSelected(select);
        findViewById(R.id.iv_back).setOnClickListener(new NavigationClickDispatcher(this, 8));
        findViewById(R.id.iv_select).setOnClickListener(new ToolbarClickDispatcher(this, 8));
        findViewById(R.id.tv_delete).setOnClickListener(new ActivityClickDispatcher(this, 6));
    }
}
