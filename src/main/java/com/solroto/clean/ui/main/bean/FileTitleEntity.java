package com.solroto.clean.ui.main.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridedex.DateUtils;

/**
 * A date group of a chat-app list: its title, its files, their summed size and whether the whole
 * group is checked.
 */
public class FileTitleEntity {
    public String title;
    public List<FileChildEntity> lists = new ArrayList<>();
    public long size;
    public boolean isSelect;

    public FileTitleEntity(String title) {
        this.title = title;
    }

    /**
     * The four date groups the scanners fill: today, yesterday, this month, older.
     */
    public static List<FileTitleEntity> dateGroups() {
        List<FileTitleEntity> groups = new ArrayList<>();
        for (String title : new String[]{"今天", "昨天", "本月", "更早"}) {
            groups.add(new FileTitleEntity(title));
        }
        return groups;
    }

    /**
     * Adds the file to its date group, as the scanners sort theirs.
     */
    public static void addByDate(List<FileTitleEntity> groups, File file, int fileType) {
        FileChildEntity childEntity = new FileChildEntity();
        childEntity.name = file.getName();
        childEntity.path = file.getPath();
        childEntity.size = file.length();
        childEntity.fileType = fileType;
        if (DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified())) {
            groups.get(0).lists.add(childEntity);
        } else if (DateUtils.isYesterday(file.lastModified())) {
            groups.get(1).lists.add(childEntity);
        } else if (DateUtils.isSameMonth(System.currentTimeMillis(), file.lastModified())) {
            groups.get(2).lists.add(childEntity);
        } else {
            groups.get(3).lists.add(childEntity);
        }
    }

    /**
     * Sets each group's size to the sum of its files' sizes.
     */
    public static void updateSizes(List<FileTitleEntity> groups) {
        for (FileTitleEntity group : groups) {
            long size = 0;
            for (FileChildEntity child : group.lists) {
                size += child.size;
            }
            group.size = size;
        }
    }
}
