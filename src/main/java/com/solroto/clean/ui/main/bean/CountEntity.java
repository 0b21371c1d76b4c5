/*
 * Holds a byte count split for display, filled through its setters. PhoneAccessBelowAdapter reads
 * only getTotalSize and getUnit and joins them.
 */
package com.solroto.clean.ui.main.bean;

/**
 * A byte count ready for display: the number text, its unit and both joined.
 */
public class CountEntity {
    /**
     * The number part as text, read with getUnit to form the shown size.
     */
    private String totalSize;
    /**
     * Has a setter but no getter in this class.
     */
    private long totalLong;
    private String unit;
    /**
     * Has a setter but no getter in this class.
     */
    private String resultSize;
    /**
     * Has a setter but no getter in this class.
     */
    private long number;

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public void setTotalLong(long totalLong) {
        this.totalLong = totalLong;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setResultSize(String resultSize) {
        this.resultSize = resultSize;
    }

    public void setNumber(long number) {
        this.number = number;
    }
}
