/*
 * Hosts one of two Wi-Fi security fragments in the activity_toolbox layout, chosen by the int
 * "type" extra of the starting intent. The activity makes the status bar transparent and injects
 * itself through the ActivityComponent. It adds the fragment only when there is no saved state.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.bridedex.StatusBarUtils;
import app.clean.CleanActivityPresenter;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseMvpActivity;

import di.ActivityComponent;

import kotlin.jvm.internal.Intrinsics;

public final class WiFiSecurityScanActivity extends BaseMvpActivity<CleanActivityPresenter> {
    /**
     * Stays -1 when there is no intent or no "type" extra, and that value selects
     * WiFiSecurityMeasureFragment.
     */
    private int mType = -1;

    private final void addFragment(Fragment fragment) {
        // The add is committed even after state is saved, so a fragment added late still shows up.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        Intrinsics.checkNotNullParameter(activityComponent, "activityComponent");
        // Registers this activity with the component through its injectWiFiSecurityScan method.
        activityComponent.injectWiFiSecurityScan(this);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        if (getIntent() != null) {
            // Read before the fragment choice below, which depends on this value.
            this.mType = getIntent().getIntExtra("type", -1);
        }
        // Only type 105 shows the scan fragment; every other value shows the measure fragment. A
        // recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            addFragment(this.mType == 105 ? new WiFiSecurityScanFragment() : new WiFiSecurityMeasureFragment());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_toolbox;
    }

    @Override
    public void initView() {
    }

    @Override
    public void netError() {
    }
}
