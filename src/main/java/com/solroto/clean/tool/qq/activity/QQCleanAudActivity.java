package com.solroto.clean.tool.qq.activity;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.opip.tool.R;
import h6.CacheScanner;
import app.listeners.ToolbarClickDispatcher;

/**
 * QQ's voice messages (the ptt folders of tencent/MobileQQ's accounts): check, and delete after a
 * confirm, as the file list does.
 */
public class QQCleanAudActivity extends QQCleanFileActivity {

    /**
     * The clicks of the back and delete buttons.
     */
    public static void onActionClick(QQCleanAudActivity activity, View view) {
        onBackOrDeleteClick(activity, view);
    }

    @Override
    protected View.OnClickListener clickListener() {
        return new ToolbarClickDispatcher(this, 2);
    }

    @Override
    protected int title() {
        return R.string.wx_voice;
    }

    /**
     * Every entry under MobileQQ is treated as an account folder with a ptt folder inside.
     */
    @Override
    protected List<File> scanFiles() {
        List<File> files = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, and then the list stays
        // empty.
        File[] accounts = new File(Environment.getExternalStorageDirectory(), "tencent/MobileQQ").listFiles();
        for (File account : accounts == null ? new File[0] : accounts) {
            CacheScanner.listFiles(new File(account, "ptt"), files);
        }
        return files;
    }
}
