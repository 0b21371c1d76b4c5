package com.solroto.clean.ui.main.activity;

import android.view.View;

import cn.opip.tool.R;
import di.ActivityComponent;
import app.ui.click.ActivityClickListener;
import app.ui.click.FragmentClickListener;

/**
 * Image manage (图片管理): the pictures of the shared storage in date groups, handled as the video
 * manage screen handles videos.
 */
public class ImageActivity extends CleanVideoManageActivity {

    /**
     * The back button was tapped.
     */
    public static void onBackClick(ImageActivity activity, View view) {
        // Goes through the inherited static handler, which tells back from delete by the view.
        onBackOrDeleteClick(activity, view);
    }

    /**
     * The delete button was tapped.
     */
    public static void onDeleteClick(ImageActivity activity, View view) {
        // Same shared handler as onBackClick.
        onBackOrDeleteClick(activity, view);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public View.OnClickListener backListener() {
        return new ActivityClickListener(this, 6);
    }

    @Override
    public View.OnClickListener deleteListener() {
        return new FragmentClickListener(this, 9);
    }

    @Override
    public int titleRes() {
        return R.string.file_image_manage;
    }

    @Override
    public String cacheKey() {
        // This screen gives no cache key.
        return null;
    }
}
