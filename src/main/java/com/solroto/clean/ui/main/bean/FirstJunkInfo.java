/*
 * Describes one scanned junk entry: its total size, its catalog folder, its app name and package,
 * its pid, the SecondJunkInfo entries under it, and several check flags. All fields are private
 * and reached through accessors. PhoneAccessBelowAdapter reads the name, package and size, and
 * reads and writes allchecked through the row's check box.
 */
package com.solroto.clean.ui.main.bean;

import java.util.List;

/**
 * One junk entry of a scan, with its size, its own folder and the files under it, and how far it
 * is checked.
 */
public class FirstJunkInfo {
    /**
     * Set by the row's check box in PhoneAccessBelowAdapter, and read there to restore the box on
     * bind.
     */
    private boolean allchecked;
    /**
     * This and the next three flags have getters but no setters here, so nothing in this class
     * moves them from false.
     */
    private boolean threeLevel;
    private boolean uncarefulIsChecked;
    private boolean carefulIsChecked;
    private boolean someChecked;
    /**
     * Bytes, passed to CleanUtils.createCountEntity for display.
     */
    private long totalSize;
    /**
     * Null until setSubGarbages is called.
     */
    private List<SecondJunkInfo> subGarbages;
    private String garbageCatalog;
    private String appName;
    private String appPackageName;
    /**
     * Stored through setPid and read through getPid, with no other use in this class.
     */
    private int pid;

    public boolean isAllchecked() {
        return allchecked;
    }

    public boolean isThreeLevel() {
        return threeLevel;
    }

    public boolean isUncarefulIsChecked() {
        return uncarefulIsChecked;
    }

    public boolean isCarefulIsChecked() {
        return carefulIsChecked;
    }

    public boolean isSomeChecked() {
        return someChecked;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public List<SecondJunkInfo> getSubGarbages() {
        return subGarbages;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setAllchecked(boolean allchecked) {
        this.allchecked = allchecked;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSubGarbages(List<SecondJunkInfo> subGarbages) {
        this.subGarbages = subGarbages;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
