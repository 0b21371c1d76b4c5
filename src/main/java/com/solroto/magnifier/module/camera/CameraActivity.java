package com.solroto.magnifier.module.camera;

import android.os.Bundle;

import cn.opip.tool.R;

import com.solroto.app.databinding.MfActivityCameraBinding;
import com.solroto.base.binding.BindingActivity;

public final class CameraActivity extends BindingActivity<MfActivityCameraBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each call puts in a fresh CameraFragment in place of whatever the container holds;
        // committing with state loss allowed means the transaction is not refused if state was
        // already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new CameraFragment())
                .commitAllowingStateLoss();
    }
}
