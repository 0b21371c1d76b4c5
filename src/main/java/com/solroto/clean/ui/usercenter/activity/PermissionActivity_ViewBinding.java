/*
 * Binds the permission screen's back icon and three linear rows to fields on the given activity,
 * then clears them again. The constructor looks each view up by id in the supplied root view and
 * casts it to its declared type. unbind nulls the same four fields and can succeed only once per
 * binding.
 */
package com.solroto.clean.ui.usercenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.opip.tool.R;

import butterknife.internal.Utils;

public class PermissionActivity_ViewBinding implements Unbinder {
    public PermissionActivity target;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity permissionActivity, View view) {
        this.target = permissionActivity;
        // findRequiredView throws, naming the field, when the id is absent, and castView throws
        // when the view is not the stated class, so a layout mismatch fails here rather than later
        // as a null field.
        permissionActivity.iv_back = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        permissionActivity.line_permiht = Utils.castView(Utils.findRequiredView(view, R.id.line_permiht, "field 'line_permiht'"), R.id.line_permiht, "field 'line_permiht'", LinearLayout.class);
        permissionActivity.line_xfc = Utils.castView(Utils.findRequiredView(view, R.id.line_xfc, "field 'line_xfc'"), R.id.line_xfc, "field 'line_xfc'", LinearLayout.class);
        permissionActivity.line_dingwei = Utils.castView(Utils.findRequiredView(view, R.id.line_dingwei, "field 'line_dingwei'"), R.id.line_dingwei, "field 'line_dingwei'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PermissionActivity permissionActivity = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (permissionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        permissionActivity.iv_back = null;
        permissionActivity.line_permiht = null;
        permissionActivity.line_xfc = null;
        permissionActivity.line_dingwei = null;
    }
}
