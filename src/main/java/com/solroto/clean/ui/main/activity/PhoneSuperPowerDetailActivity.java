/*
 * Rebuilds an app list from the package names in the apps extra, labels each with its installed
 * name, checks all of them and shows them. The save button passes only the apps still checked on
 * to PhoneSuperSavingNowActivity, then closes this screen.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.opip.tool.R;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;

import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityPhoneSuperPowerDetailBinding;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that use the battery, checked; saving stops the checked ones.
 */
public class PhoneSuperPowerDetailActivity extends BaseActivity<ActivityPhoneSuperPowerDetailBinding> {
    public List<FirstJunkInfo> apps = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_super_power_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        // Each package name becomes a new FirstJunkInfo holding only that name, its label and the
        // checked mark.
        for (String packageName : getIntent().getStringArrayListExtra("apps")) {
            FirstJunkInfo app = new FirstJunkInfo();
            app.setAppPackageName(packageName);
            try {
                app.setAppName(pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString());
            } catch (PackageManager.NameNotFoundException e) {
                // A package that no longer resolves shows its package name as the label.
                app.setAppName(packageName);
            }
            // Every app starts checked, so saving without changes passes on the whole list.
            app.setAllchecked(true);
            apps.add(app);
        }
        getBinding().recycleView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recycleView.setAdapter(new PhoneAccessBelowAdapter(apps));
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().tvSave.setOnClickListener(v -> {
            // Only checked apps go on. With none checked an empty list is sent, and the saving
            // screen then finishes after a single 300 ms step.
            ArrayList<String> checked = new ArrayList<>();
            for (FirstJunkInfo app : apps) {
                if (app.isAllchecked()) {
                    checked.add(app.getAppPackageName());
                }
            }
            startActivity(new Intent(this, PhoneSuperSavingNowActivity.class).putStringArrayListExtra("apps", checked));
            finish();
        });
    }
}
