/*
 * Holds the big-file list as an untyped list with a total, set and read through plain accessors.
 */
package com.solroto.clean.ui.main.bean;

import java.util.List;

/**
 * The big-file list: its files and their total size.
 */
public class FirstLevelEntity {
    /**
     * A raw List, so callers cast its elements themselves.
     */
    private List childNode;
    private long total;

    public List getChildNode() {
        return childNode;
    }

    public void setChildNode(List childNode) {
        this.childNode = childNode;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
