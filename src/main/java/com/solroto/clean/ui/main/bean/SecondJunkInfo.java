/*
 * A mutable holder for one file or folder under a junk entry: its catalog text, how many files it
 * counts and whether the user has checked it, each read and set through a plain getter and setter.
 */
package com.solroto.clean.ui.main.bean;

/**
 * One file or folder under a junk entry.
 */
public class SecondJunkInfo {
    private boolean checked;
    private String filecatalog;
    private int filesCount;

    public boolean isChecked() {
        return checked;
    }

    public String getFilecatalog() {
        return filecatalog;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFilecatalog(String filecatalog) {
        this.filecatalog = filecatalog;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }
}
