package com.solroto.clean.ui.main.bean;

import android.graphics.drawable.Drawable;

/**
 * One installed app: label, icon, install time, package name and size.
 */
public class AppInfoBean {
    /**
     * Public fields with no checks; each stays null or zero until a caller fills it.
     */
    public String name;
    public Drawable icon;
    public long installTime;
    public String packageName;
    public long packageSize;
}
