/*
 * Shows the items freed by a speed-up as a vertical list. The list is read as a serialized extra
 * named "results" from the launching intent, and a missing extra gives an empty list. Both static
 * click handlers only finish the activity.
 */
package com.solroto.clean.ui.clean.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.opip.tool.R;
import ui.click2.DispatchClickListener;
import ui.click2.SwitchClickListener;

/**
 * The speed-up result: the cleaned items from the "results" extra, a back and a finish button.
 */
public class SpeedUpResultActivity extends AppCompatActivity {
    /**
     * Holds the list passed in at creation; rows come only from the intent, so nothing here adds
     * to it later.
     */
    public SpeedUpResultAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_up_result);
        // The cast checks only that the extra is a List, because element types are erased.
        // Whatever the sender stored is read as JunkResultWrapper when a row binds.
        List<JunkResultWrapper> results = (List<JunkResultWrapper>) getIntent().getSerializableExtra("results");
        // A null extra becomes an empty list, so the adapter's size call never meets null.
        adapter = new SpeedUpResultAdapter(results == null ? new ArrayList<>() : results);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.home_speed_up_result);
        findViewById(R.id.iv_back).setOnClickListener(new SwitchClickListener(this, 4));
        findViewById(R.id.tv_finish).setOnClickListener(new DispatchClickListener(this, 3));
    }

    public static void onBackClick(SpeedUpResultActivity activity, View view) {
        activity.finish();
    }

    public static void onFinishClick(SpeedUpResultActivity activity, View view) {
        activity.finish();
    }
}
