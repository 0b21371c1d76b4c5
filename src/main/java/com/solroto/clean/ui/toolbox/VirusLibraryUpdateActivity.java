package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.bridedex.StatusBarUtils;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseMvpActivity;

import di.ActivityComponent;

import kotlin.jvm.internal.Intrinsics;

import presenter.VirusLibraryUpdatePresenter;

public final class VirusLibraryUpdateActivity extends BaseMvpActivity<VirusLibraryUpdatePresenter> {
    /**
     * Commits even after state is saved so the fragment is still added if the activity is
     * backgrounded early.
     */
    private final void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        Intrinsics.checkNotNullParameter(activityComponent, "activityComponent");
        activityComponent.injectVirusLibraryUpdate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            addFragment(new VirusLibraryUpdateFragment());
        }
    }

    /**
     * Consuming BACK keeps the user on this screen until the update flow ends by
     * itself.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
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
