package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;

/**
 * A group of the scan result: its title and type, what was found and the bytes it holds.
 */
public class JunkGroup {
    public String mName;
    public int mType;
    /**
     * Starts empty. mSize is set separately and is not computed from the children.
     */
    public ArrayList<FirstJunkInfo> mChildren = new ArrayList<>();
    public long mSize;
    /**
     * False at construction.
     */
    public boolean isScanningOver;

    public JunkGroup(String name, int type) {
        this.mName = name;
        this.mType = type;
    }
}
