package com.solroto.clean.tool.wechat.bean;

import java.io.File;

import j8.CleanItemInfo;

/**
 * A clean list entry that stands for one file.
 */
public class CleanWxChildInfo extends CleanItemInfo {
    /**
     * The file this entry stands for. Nothing in this class sets it.
     */
    public File file;
}
