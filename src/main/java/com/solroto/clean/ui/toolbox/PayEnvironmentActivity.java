package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import app.bridedex.StatusBarUtils;

import cn.opip.tool.R;

import com.solroto.clean.mvp.BaseActivity;

/**
 * Host of the pay environment check: the check runs in its fragment.
 */
public final class PayEnvironmentActivity extends BaseActivity {

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_toolbox);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarTransparent(this);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new PayEnvironmentFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }
}
