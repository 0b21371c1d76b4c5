/*
 * Hosts WifiSecurityResultFragment in the activity_toolbox layout with a transparent status bar.
 * The activity injects itself through the ActivityComponent and adds the fragment only on a first
 * creation.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.bridedex.StatusBarUtils;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseMvpActivity;

import di.ActivityComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import presenter.WiFiSecurityResultPresenter;

public final class WiFiSecurityResultActivity extends BaseMvpActivity<WiFiSecurityResultPresenter> {
    /**
     * The companion declares no members. The DefaultConstructorMarker parameter is Kotlin's marker
     * type, and null is passed for it.
     */
    public static final WiFiSecurityResultCompanion Companion = new WiFiSecurityResultCompanion(null);
    public static final String PAGE_WIFI_SECURITY_RESULT = "wifi_security_result";

    public static final class WiFiSecurityResultCompanion {
        public WiFiSecurityResultCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * commitAllowingStateLoss lets the add go through even if state was already saved, at the cost
     * of that change not being recorded.
     */
    private final void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        Intrinsics.checkNotNullParameter(activityComponent, "activityComponent");
        // Registers this activity with the component through its injectWiFiSecurityResult method.
        activityComponent.injectWiFiSecurityResult(this);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            addFragment(new WifiSecurityResultFragment());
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
