package com.solroto.clean.ui.main.bean;

/**
 * One file of a chat-app list: its name, path, size in bytes, kind (0 picture, 1 video) and
 * whether it is checked.
 */
public class FileChildEntity {
    public String name;
    public String path;
    public long size;
    public int fileType;
    public boolean isSelect;
}
