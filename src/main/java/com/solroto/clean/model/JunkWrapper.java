package com.solroto.clean.model;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.List;

/**
 * One lookup's result: the kind of junk and what was found.
 */
public class JunkWrapper {
    public final ScanningResultType type;
    public final List<FirstJunkInfo> junkInfoList;

    /**
     * The list is stored by reference, not copied, so later changes to it show through.
     */
    public JunkWrapper(ScanningResultType type, List<FirstJunkInfo> junkInfoList) {
        this.type = type;
        this.junkInfoList = junkInfoList;
    }
}
