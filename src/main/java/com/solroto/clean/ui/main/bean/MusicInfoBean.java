package com.solroto.clean.ui.main.bean;

/**
 * One audio file of the media store: its row id, file name and path, play time text and size.
 */
public class MusicInfoBean {
    /**
     * Row id in the media store, not an index into any list.
     */
    public int id;
    public String name;
    public String path;
    /**
     * Play time as ready-made text, not a number.
     */
    public String time;
    public long size;
}
