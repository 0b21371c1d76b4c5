/*
 * Shows the account-check screen: initLayout sets the layout, initViews makes the status bar
 * transparent and adds one AccountDetectionFragment into frame_layout, and initData does nothing.
 */
package com.solroto.clean.ui.accountdetection;

import android.os.Bundle;

import app.bridedex.StatusBarUtils;

import cn.opip.tool.R;

import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;

/**
 * Description 账号检测
 */
public final class AccountDetectionActivity extends BaseActivity {

  @Override
  public void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_account_detection);
  }

  @Override
  public void initViews() {
    StatusBarUtils.setStatusBarTransparent(this);
    AccountDetectionFragment fragment = new AccountDetectionFragment();
    // commitAllowingStateLoss still commits after the activity state has been saved, where commit
    // would throw; a transaction made then can be lost if the activity is restored.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.frame_layout, fragment)
        .commitAllowingStateLoss();
  }

  @Override
  public void initData() {
  }
}
