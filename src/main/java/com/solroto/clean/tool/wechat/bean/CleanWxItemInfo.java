package com.solroto.clean.tool.wechat.bean;

import java.io.File;

/**
 * One chat-app file to clean (a cache file, a voice message): the file, its size when it was
 * found, and whether it is checked.
 */
public class CleanWxItemInfo {
    private final File file;
    private final long fileSize;
    /**
     * Every item starts unchecked.
     */
    private boolean isSelect;

    public CleanWxItemInfo(File file) {
        this.file = file;
        // Read once, so the size stays as found even after the file changes. A missing file reads
        // as 0.
        this.fileSize = file.length();
    }

    public File getFile() {
        return file;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
