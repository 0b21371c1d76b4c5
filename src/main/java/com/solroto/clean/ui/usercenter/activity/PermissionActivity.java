package com.solroto.clean.ui.usercenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.opip.tool.R;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import app.ui.click.ActivityClickListener;
import ui.click2.SwitchClickListener;
import ui.click2.DispatchClickListener;

/**
 * The permission centre: the floating window, the app's permissions and location, each opening
 * its system settings; the permission and location pages get the floating guide over them.
 */
public class PermissionActivity extends AppCompatActivity {
    public ImageView iv_back;
    public LinearLayout line_permiht;
    public LinearLayout line_xfc;
    public LinearLayout line_dingwei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Fills the public view fields from the layout, so it has to run after setContentView and
        // before the listeners below use them.
        ButterKnife.bind(this);
        iv_back.setOnClickListener(new SwitchClickListener(this, 13));
        line_xfc.setOnClickListener(new DispatchClickListener(this, 11));
        line_permiht.setOnClickListener(new ActivityClickListener(this, 13));
        line_dingwei.setOnClickListener(new ActivityClickListener(this, 13));
    }

    public static void onBackClick(PermissionActivity activity, View view) {
        activity.finish();
    }

    /**
     * The floating window: its system setting, which the floating guide needs.
     */
    public static void onOpenClick(PermissionActivity activity, View view) {
        // The "package:" data opens this app's own overlay switch rather than the list of all
        // apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }

    /**
     * The app's permissions or location: its system page, with the steps to take shown over it
     * when the floating window is allowed.
     */
    public static void onPermissionOrLocationClick(PermissionActivity activity, View view) {
        // The location row opens the system location settings; any other view opens this app's
        // details page.
        if (view.getId() == R.id.line_dingwei) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        }
        // The guide is a floating window, so it starts only when overlays are allowed; otherwise
        // the settings page opens alone.
        if (Settings.canDrawOverlays(activity)) {
            // Set before startService so the service sees them when it starts. The arrays go in
            // step: image i uses width i and height i, so keep all three the same length.
            FloatingImageDisplayService.imageResIds = new int[]{R.drawable.permission_guide_1, R.drawable.permission_guide_2};
            FloatingImageDisplayService.imageWidths = new int[]{250, 250};
            FloatingImageDisplayService.imageHeights = new int[]{150, 150};
            activity.startService(new Intent(activity, FloatingImageDisplayService.class));
        }
    }
}
