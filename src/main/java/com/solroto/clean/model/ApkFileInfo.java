/*
 * A plain holder for one scanned APK that is filled only through setters. Only the package name,
 * file path, install state and size can be read back through getters; the icon, version name,
 * version code and PackageInfo are stored but never returned.
 */
package com.solroto.clean.model;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/**
 * One APK file found by the scanner. installed: 0 same or newer version installed, 1 not installed,
 * 2 newer than the installed one.
 */
public class ApkFileInfo {
    private Drawable apk_icon;
    private String packageName;
    private String filePath;
    private String versionName;
    private int versionCode;
    /**
     * Defaults to 0, the same or newer version installed, until setInstalled is called, so an
     * entry that is never classified reads as installed.
     */
    private int installed;
    private PackageInfo packageInfo;
    /**
     * Defaults to 0 until setApkSize is called.
     */
    private long apkSize;

    public void setApk_icon(Drawable apk_icon) {
        this.apk_icon = apk_icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getInstalled() {
        return installed;
    }

    /**
     * The value is stored as given, with no check that it is 0, 1 or 2.
     */
    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }
}
