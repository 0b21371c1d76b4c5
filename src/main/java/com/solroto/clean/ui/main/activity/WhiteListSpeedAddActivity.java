/*
 * Lists the apps not yet on a white list so that each can be added. initView reads the list type
 * from the intent and has the presenter load the apps. It then hands the presenter's own appList
 * to WhiteListAddAdapter, whose add button writes to the stored set and removes the row.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.WhiteListAddAdapter;

import app.clean.NonWhiteListAppLoader;
import di.ActivityComponent;
import app.listeners.ActivityClickDispatcher;

/**
 * The installed apps not yet in the white list, each with an add button.
 */
public class WhiteListSpeedAddActivity extends BaseMvpActivity<NonWhiteListAppLoader> {
    /**
     * Holds WhiteListAddAdapter built in initView.
     */
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_speed_add;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // With no "type" extra this falls back to "white_list". WhiteListAddAdapter then uses the
        // "white_list_install_packe_name" key, and any other type uses the soft key.
        String type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "white_list";
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickDispatcher(this, 7));
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // loadApps runs before the adapter is made, because the adapter is built on
        // mPresenter.appList as it stands at that point.
        mPresenter.loadApps(type);
        // The adapter keeps this same list object, not a copy. Rows it removes after an add also
        // leave the presenter's appList.
        recyclerView.setAdapter(new WhiteListAddAdapter(mPresenter.appList, type, false));
    }

    /**
     * Static so that a click dispatcher can call it with the activity it was built with.
     */
    public static void onBackClick(WhiteListSpeedAddActivity activity, View view) {
        activity.finish();
    }
}
