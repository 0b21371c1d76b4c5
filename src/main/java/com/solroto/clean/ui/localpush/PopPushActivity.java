package com.solroto.clean.ui.localpush;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

import com.solroto.clean.ui.main.fragment.ToolFragment;

import ui.target.CleanUtils;
import ui.dispatch.DispatchRunnable;
import app.listeners.ToolbarClickDispatcher;

/**
 * The local push: a pop-up that suggests one tool (the "type" extra, a CleanUtils.getToolName
 * code); its close button comes after a while.
 */
public class PopPushActivity extends AppCompatActivity {
    public int type;
    public View ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_push);
        // Falls back to 2 when the extra is missing.
        type = getIntent().getIntExtra("type", 2);
        ((TextView) findViewById(R.id.tv_title)).setText(CleanUtils.getToolName(this, type));
        ivClose = findViewById(R.id.iv_close);
        // Both buttons share one listener; onGoOrCloseClick tells them apart by view id.
        ivClose.setOnClickListener(new ToolbarClickDispatcher(this, 6));
        findViewById(R.id.tv_go).setOnClickListener(new ToolbarClickDispatcher(this, 6));
        // The close button appears after 3000 ms (3 s). Posting on the view runs the runnable on
        // the main thread.
        ivClose.postDelayed(new DispatchRunnable(this, 4), 3000L);
    }

    /**
     * The go button opens the tool; either button closes the pop-up.
     */
    public static void onGoOrCloseClick(PopPushActivity activity, View view) {
        // The tool opens first, then the pop-up closes in both cases.
        if (view.getId() == R.id.tv_go) {
            ToolFragment.openTool(activity, activity.type);
        }
        activity.finish();
    }

    public static void showCloseButton(PopPushActivity activity) {
        activity.ivClose.setVisibility(View.VISIBLE);
    }
}
