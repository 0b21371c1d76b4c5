/*
 * Shows a titled text page. start passes the title and body as string resource ids in extras, and
 * onCreate reads them back.
 */
package com.xiaofan.privacy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.opip.tool.R;

/**
 * Shows one agreement (privacy policy or service agreement) as text under its title.
 */
public final class AgreementActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    /**
     * The extras carry resource ids, not text; onCreate resolves them into strings when it sets
     * the views.
     */
    public static void start(Context context, @StringRes int title, @StringRes int content) {
        context.startActivity(new Intent(context, AgreementActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__privacy_activity_agreement);
        // Back closes the page. The lines below need both extras, because the fallback id 0 names
        // no resource and setText(int) throws on it.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getIntExtra(EXTRA_TITLE, 0));
        ((TextView) findViewById(R.id.tvContent)).setText(getIntent().getIntExtra(EXTRA_CONTENT, 0));
    }
}
