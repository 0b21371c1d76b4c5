package com.solroto.clean.model;

import java.io.Serializable;

/**
 * One row of a speed-up result: what was cleaned and how many bytes it freed.
 */
public class JunkResultWrapper implements Serializable {
    public final String name;
    public final long size;

    /**
     * Both fields are serializable, so a row can travel in an Intent or a Bundle.
     */
    public JunkResultWrapper(String name, long size) {
        this.name = name;
        this.size = size;
    }
}
