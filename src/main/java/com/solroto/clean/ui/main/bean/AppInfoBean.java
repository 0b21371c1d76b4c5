package com.solroto.clean.ui.main.bean;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the white list and app lists show it.
 */
public class AppInfoBean {
    public String name;
    public Drawable icon;
    public long installTime;
    public String packageName;
    public long packageSize;
}
