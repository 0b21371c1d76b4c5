package com.xiaofan.privacy.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

/**
 * The settings page as a screen of its own, under a title bar with a back button.
 */
public final class PrivacySettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__privacy_activity_settings);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.privacy_settings_title);
        // Only on first creation; after recreation the restored fragment is already in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new PrivacySettingsFragment())
                    .commit();
        }
    }
}
