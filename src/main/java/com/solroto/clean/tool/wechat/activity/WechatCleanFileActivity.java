/*
 * Builds one tab and one list fragment for each kind under the chosen type: three for pictures,
 * two for videos and one for files, with a missing extra meaning files. tabs and fragments are
 * filled in step, so index i in one matches index i in the other, and current holds the index
 * being shown. All fragments are added in one transaction, and showTab shows one of them and hides
 * the rest. The calls that come back from a delete, cancelLoadingDialog and deleteSuccess, go to
 * the fragment at current.
 */
package com.solroto.clean.tool.wechat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.fragment.WXFileFragment;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;
import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;
import com.solroto.clean.ui.main.fragment.WXListFragment;
import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;
import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.util.ArrayList;
import java.util.List;

import cn.opip.tool.R;
import di.ActivityComponent;
import wechat.clean.callbacks.FileCleanPresenter;
import app.ui.click.FragmentClickListener;

/**
 * The chat app's pictures, videos or files (extra "type"), one tab a list; the lists ask this
 * screen's presenter to confirm their deletes.
 */
public class WechatCleanFileActivity extends BaseMvpActivity<FileCleanPresenter> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_FILE = 2;

    public final List<WXListFragment> fragments = new ArrayList<>();
    public final List<TextView> tabs = new ArrayList<>();
    /**
     * The index of the shown tab; only showTab sets it.
     */
    public int current;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, WechatCleanFileActivity.class).putExtra("type", type));
    }

    /**
     * The clicks of the back button and the tabs.
     */
    public static void onBackOrTabClick(WechatCleanFileActivity activity, View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else {
            // The clicked view's index in tabs picks the fragment, so tabs and fragments must keep
            // the same order.
            activity.showTab(activity.tabs.indexOf(view));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_file;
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
        // A missing extra means files. The title lookup below indexes an array by type, so type
        // must be 0, 1 or 2.
        int type = getIntent().getIntExtra("type", TYPE_FILE);
        int[] titles;
        if (type == TYPE_IMAGE) {
            titles = new int[]{R.string.wx_tab_chat_img, R.string.wx_tab_camera_img, R.string.wx_tab_save_img};
            fragments.add(new WXImgChatFragment());
            fragments.add(new WXImgCameraFragment());
            fragments.add(new WXImgSaveListFragment());
        } else if (type == TYPE_VIDEO) {
            titles = new int[]{R.string.wx_tab_chat_video, R.string.wx_tab_save_video};
            fragments.add(new WXVideoChatFragment());
            fragments.add(new WXVideoSaveListFragment());
        } else {
            titles = new int[]{R.string.wx_files};
            fragments.add(new WXFileFragment());
        }
        ((TextView) findViewById(R.id.tv_title)).setText(new int[]{R.string.wx_images, R.string.wx_videos, R.string.wx_files}[type]);
        findViewById(R.id.iv_back).setOnClickListener(new FragmentClickListener(this, 2));
        LinearLayout llTabs = findViewById(R.id.ll_tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_wx_tab, llTabs, false);
            tab.setText(titles[i]);
            tab.setOnClickListener(new FragmentClickListener(this, 2));
            llTabs.addView(tab);
            tabs.add(tab);
            // Every fragment is added now, so switching tabs later only shows and hides them
            // instead of recreating them.
            transaction.add(R.id.fl_content, fragments.get(i));
        }
        // commitNow applies the adds before showTab's own transaction runs against the same
        // fragments.
        transaction.commitNow();
        showTab(0);
    }

    public void showTab(int index) {
        current = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Example: with three tabs and index 1, tab 1 is selected and shown, while tabs 0 and
            // 2 are unselected and hidden.
            tabs.get(i).setSelected(i == index);
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitNow();
    }

    public void cancelLoadingDialog() {
        fragments.get(current).cancelLoadingDialog();
    }

    /**
     * The shown list was changed: it is scanned again.
     */
    public void deleteSuccess() {
        fragments.get(current).loadFiles();
    }
}
