package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of files (today, yesterday, ...): its title, the summed size of its files and whether
 * the whole group is selected.
 */
public class FileTitleEntity {
    public String title;
    /**
     * Kept in step with lists by CacheScanner.updateSizes after a delete removes children.
     */
    public long size;
    public boolean isSelect;
    /**
     * Starts empty, never null, so loops over a group's files need no null check.
     */
    public List<FileChildEntity> lists = new ArrayList<>();

    public FileTitleEntity(String title) {
        this.title = title;
    }
}
