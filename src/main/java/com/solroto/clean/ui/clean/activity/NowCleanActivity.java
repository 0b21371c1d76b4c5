package com.solroto.clean.ui.clean.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.opip.tool.R;

import com.solroto.clean.ui.clean.fragment.ScanCleanFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;

/**
 * Junk scan and clean: the scan, then its result to check and uncheck, then the clean animation,
 * which ends on the finish page.
 */
public class NowCleanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_clean);
        // Only on a first start; after recreation the fragment manager brings back the step that
        // was shown.
        if (savedInstanceState == null) {
            show(new ScanFragment());
        }
    }

    public void showResult() {
        show(new ScanResultFragment());
    }

    public void showCleaning(long cleanedBytes) {
        show(ScanCleanFragment.newInstance(cleanedBytes));
    }

    private void show(Fragment fragment) {
        // Replace keeps one step in the container. Nothing goes on the back stack, so Back leaves
        // the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }
}
