package com.solroto.clean.ui.main.bean;

/**
 * One file of a group list: name, path and size; fileType 1 marks a video.
 */
public class FileChildEntity {
    public String name;
    public String path;
    /**
     * Only the sizes of checked children are summed into the selected size in
     * WXListFragment.updateSelected.
     */
    public long size;
    public int fileType;
    /**
     * WXListFragment.selectedFiles collects every child with this set, across all groups.
     */
    public boolean isSelect;
}
