package com.solroto.clean.tool.qq.adapter;

import java.util.List;

/**
 * The QQ file list's adapter: tells its listener the checked files when the checks change.
 */
public class QQCleanFileAdapter {

    public interface OnCheckListener {
        void onCheck(List list, int position);
    }
}
