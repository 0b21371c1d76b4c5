package com.solroto.magnifier.module.camera;

import android.os.Bundle;

import cn.opip.tool.R;

import com.solroto.app.databinding.MfActivityCameraBinding;
import com.solroto.base.binding.BindingActivity;

public final class CameraActivity extends BindingActivity<MfActivityCameraBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first start puts in a fresh CameraFragment; a recreated activity keeps the one restored
        // from its saved state. Committing with state loss allowed means the transaction is not
        // refused if state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new CameraFragment())
                    .commitAllowingStateLoss();
        }
    }
}
