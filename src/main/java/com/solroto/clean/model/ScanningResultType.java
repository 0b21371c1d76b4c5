package com.solroto.clean.model;

/**
 * The five kinds of junk that a scan looks for, each with the title and type of its group.
 */
public enum ScanningResultType {
    CACHE_JUNK("缓存垃圾", 1),
    UNINSTALL_JUNK("卸载残留", 2),
    AD_JUNK("广告垃圾", 3),
    APK_JUNK("无用安装包", 4),
    MEMORY_JUNK("内存垃圾", 5);

    public final String title;
    /**
     * type runs 1 to 5 in declaration order, one more than each constant's ordinal.
     */
    public final int type;

    ScanningResultType(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
