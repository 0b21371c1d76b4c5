package com.solroto.clean.ui.main.fragment;

import android.view.View;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;
import app.listeners.ActivityClickDispatcher;

/**
 * The chat app's chat pictures (the image2 folders of tencent/MicroMsg's accounts) by date: the
 * file list over another folder.
 */
public class WXImgChatFragment extends WXFileFragment {

    /**
     * The click of the copy and delete buttons.
     */
    public static void onCopyOrDeleteClick(WXImgChatFragment fragment, View view) {
        fragment.onButtonClick(view);
    }

    @Override
    protected String folder() {
        // Name of the account subfolder this list scans. Scanning and deleting come from
        // WXFileFragment.
        return "image2";
    }

    @Override
    protected View.OnClickListener clickListener() {
        // Both the copy and delete buttons use this dispatcher; the view id tells them apart in
        // onButtonClick.
        return new ActivityClickDispatcher(this, 8);
    }
}
