package com.solroto.magnifier.module.photo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.opip.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows the newest photo taken with the magnifier camera; deleting it shows the one before.
 */
public final class PicScaleFragment extends Fragment {
    /** The camera's photos, newest first: their names are capture timestamps. */
    private final List<File> photos = new ArrayList<>();
    private ImageView photoView;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.__mf_fragment_pic_scale, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = view.findViewById(R.id.photo);
        emptyView = view.findViewById(R.id.tvEmpty);
        File[] files = getPhotoDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        if (files != null) {
            photos.addAll(Arrays.asList(files));
            Collections.sort(photos, Collections.reverseOrder());
        }
        showCurrentPhoto();
    }

    public final void delCurrentPhoto() {
        if (!photos.isEmpty()) {
            photos.remove(0).delete();
            showCurrentPhoto();
        }
    }

    private void showCurrentPhoto() {
        if (photos.isEmpty()) {
            photoView.setImageDrawable(null);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            photoView.setImageURI(Uri.fromFile(photos.get(0)));
            emptyView.setVisibility(View.GONE);
        }
    }

    // The folder CameraFragment saves its photos in.
    private File getPhotoDirectory() {
        Context context = requireContext();
        File[] mediaDirs = context.getExternalMediaDirs();
        if (mediaDirs.length > 0 && mediaDirs[0] != null) {
            File mediaDir = new File(mediaDirs[0], context.getString(R.string.app_name));
            if (mediaDir.exists()) {
                return mediaDir;
            }
        }
        return context.getFilesDir();
    }
}
