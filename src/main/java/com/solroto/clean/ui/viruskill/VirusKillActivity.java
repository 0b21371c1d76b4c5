/*
 * Hosts the virus tool in frame_layout. onCreate adds the scan fragment, and when the scan ends
 * that fragment calls showScanResult with its app count, which swaps in the result page.
 */
package com.solroto.clean.ui.viruskill;

import android.os.Bundle;

import cn.opip.tool.R;

import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityArmVirusKillBinding;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;

import app.bridedex.StatusBarUtils;

/**
 * Virus kill (病毒查杀): the scan runs in frame_layout, then its result page takes its place.
 */
public class VirusKillActivity extends BaseActivity<ActivityArmVirusKillBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_arm_virus_kill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setStatusBarDarkTheme(false);
        // On recreation the fragment manager restores the fragment that was already shown, so
        // adding here again would stack a second scan over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, new NewVirusScanFragment())
                    .commit();
        }
    }

    /**
     * The scan has ended: its result page replaces it.
     */
    public void showScanResult(int appCount) {
        // The scan's timer can end after the activity has saved its state, when a plain commit
        // would throw, so this swap is allowed to be lost instead.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, VirusScanResultFragment.newInstance(appCount))
                .commitAllowingStateLoss();
    }
}
