package com.solroto.clean.tool.qq.bean;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of chat-app junk (picture cache, emoji, ...): its name, its files, their summed size
 * and whether it is checked for the clean.
 */
public class CleanWxClearInfo {
    public final String name;
    public final List<CleanWxItemInfo> files = new ArrayList<>();
    /**
     * Every kind starts checked.
     */
    private boolean isSelect = true;

    public CleanWxClearInfo(String name, List<CleanWxItemInfo> files) {
        this.name = name;
        // The given files are copied into this object's own list, so later changes to the caller's
        // list do not reach it.
        this.files.addAll(files);
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * The sum is recomputed on each call. For example, files of 100, 200 and 300 bytes give 600.
     */
    public long getSize() {
        long size = 0;
        for (CleanWxItemInfo file : files) {
            size += file.getFileSize();
        }
        return size;
    }
}
