package com.solroto.clean.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the tool screens: onCreate sets the content in initLayout, then runs initViews and
 * initData. mHandler posts to the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate and before initViews, so the content views exist by the
        // time initViews looks them up.
        initLayout(savedInstanceState);
        initViews();
        initData();
    }

    public abstract void initLayout(Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void initData();
}
