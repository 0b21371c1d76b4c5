/*
 * A Room entity for one uselessApk row: a unique id and a file path, built by the constructor and
 * read through two getters.
 */
package com.solroto.clean.model.path;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the app path database's uselessApk table.
 */
@Entity(tableName = "uselessApk")
public class UselessApk {
    /**
     * A non-null primary key; a second row with the same id conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String filePath;

    public UselessApk(String id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
