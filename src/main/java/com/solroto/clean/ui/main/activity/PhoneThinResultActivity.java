/*
 * Shows the scanning text and asks the AppSizeLoader presenter to refresh. updateData then
 * replaces that text with the number of installed apps and their formatted total size.
 */
package com.solroto.clean.ui.main.activity;

import android.widget.TextView;

import com.solroto.clean.base.BaseMvpActivity;

import app.clean.AppSizeLoader;
import cn.opip.tool.R;
import di.ActivityComponent;
import filesize.FileSizeFormatter;

/**
 * App slimming result: how many apps are installed and how much room they take.
 */
public class PhoneThinResultActivity extends BaseMvpActivity<AppSizeLoader> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool_title;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.file_phone_thin_scanning);
        // The title keeps the scanning text until updateData is called.
        mPresenter.refresh();
    }

    /**
     * Both values go into one format string, and FileSizeFormatter turns the byte total into
     * readable text.
     */
    public void updateData(int count, long totalSize) {
        ((TextView) findViewById(R.id.tool_title)).setText(getString(R.string.file_phone_thin_result, count, FileSizeFormatter.format(totalSize)));
    }
}
