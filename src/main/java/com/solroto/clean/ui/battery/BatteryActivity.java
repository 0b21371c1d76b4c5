package com.solroto.clean.ui.battery;

import android.os.Bundle;

import app.bridedex.StatusBarUtils;

import cn.opip.tool.R;

import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;

/**
 * Battery doctor (电池检测): the battery info page, over which its optimize button adds the
 * optimize page.
 */
public class BatteryActivity extends BaseActivity {

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tool_frame);
    }

    @Override
    public void initViews() {
        // The page draws under a transparent status bar.
        StatusBarUtils.setStatusBarTransparent(this);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            // Allowing state loss avoids a crash when the state is already saved. In that case the
            // add can be lost.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, new BatteryInfoFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }
}
