/*
 * Shows the apps already on a white list, each with a remove button, plus a link to the add
 * screen. initView sets up the views and the list type. Each onResume asks the presenter to reload
 * the list, and the presenter is expected to call showWhiteList. As a result, apps added on
 * WhiteListSpeedAddActivity appear when the user comes back.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.WhiteListAddAdapter;

import java.util.ArrayList;

import app.clean.WhiteListAppLoader;
import di.ActivityComponent;

/**
 * The accelerate white list: the apps kept from stopping, each with a remove button, and the way
 * to add more.
 */
public class WhiteListSpeedManageActivity extends BaseMvpActivity<WhiteListAppLoader> {
    /**
     * Gets a new WhiteListAddAdapter on each showWhiteList call.
     */
    public RecyclerView recyclerView;
    /**
     * Shown only when the presenter's appList was empty at the last showWhiteList call.
     */
    public TextView emptyView;
    /**
     * Read once in initView and used both for reloading and for the add screen, so both screens
     * read and write the same stored key.
     */
    public String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_speed_manage;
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
        // Defaults to "white_list" when the intent carries no type. The add screen falls back the
        // same way.
        type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "white_list";
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v ->
                startActivity(new Intent(this, WhiteListSpeedAddActivity.class).putExtra("type", type)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload happens here rather than in initView so the list is refreshed on every return
        // to this screen, including after the add screen closes.
        mPresenter.refreshWhiteList(type);
    }

    /**
     * The white list is loaded: shows it.
     */
    public void showWhiteList() {
        // The adapter gets a copy, so the rows it removes after a tap do not shrink
        // mPresenter.appList.
        recyclerView.setAdapter(new WhiteListAddAdapter(new ArrayList<>(mPresenter.appList), type, true));
        emptyView.setVisibility(mPresenter.appList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
