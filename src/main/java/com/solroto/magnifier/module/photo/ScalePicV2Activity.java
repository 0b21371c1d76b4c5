package com.solroto.magnifier.module.photo;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.bridedex.ImageLoader;

import com.solroto.app.databinding.MfActivityPicScaleV2Binding;
import com.solroto.base.binding.BindingActivity;

import ui.ClickUtils;

/**
 * Shows a picture that the user picks from the gallery, to zoom with two fingers.
 */
public final class ScalePicV2Activity extends BindingActivity<MfActivityPicScaleV2Binding> {
    /** Opens the gallery; the picture picked there is shown. */
    public ActivityResultLauncher<Intent> pickLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate; registering after the activity has started throws.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Backing out of the gallery leaves the picture shown so far.
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                // The picked picture's uri is in the result's data.
                ImageLoader.load(getBinding().photoView, result.getData().getData());
            }
        });
        ClickUtils.bindClick(getBinding().back, new BackPressedListener(this));
        ClickUtils.bindClick(getBinding().pick, new PickImageClickListener(this));
    }

    /** The gallery's picture chooser. */
    public Intent getPickIntent() {
        // Picking from the images uri offers only pictures.
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }
}
