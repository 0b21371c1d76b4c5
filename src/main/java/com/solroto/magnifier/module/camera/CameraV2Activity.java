/*
 * Activity whose onCreate only runs the BindingActivity setup for its view binding and adds
 * nothing of its own.
 */
package com.solroto.magnifier.module.camera;

import android.os.Bundle;

import com.solroto.app.databinding.MfActivityCameraV2Binding;
import com.solroto.base.binding.BindingActivity;

public final class CameraV2Activity extends BindingActivity<MfActivityCameraV2Binding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
