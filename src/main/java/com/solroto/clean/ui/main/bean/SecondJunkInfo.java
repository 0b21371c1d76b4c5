package com.solroto.clean.ui.main.bean;

/**
 * One file or folder under a junk entry.
 */
public class SecondJunkInfo {
    private boolean checked;
    private String filecatalog;

    public boolean isChecked() {
        return checked;
    }

    public String getFilecatalog() {
        return filecatalog;
    }
}
