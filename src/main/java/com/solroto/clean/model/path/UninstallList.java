/*
 * A Room entity for one row of the uninstallList table, holding a path with its package and its
 * English and Chinese names. Rows are built through the matching constructor and read through the
 * getters.
 */
package com.solroto.clean.model.path;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the app path database's uninstallList table.
 */
@Entity(tableName = "uninstallList")
public class UninstallList {
    /**
     * The primary key must be non-null and unique within uninstallList.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String filePath;
    private String nameEn;
    private String nameZh;
    private String packageName;

    /**
     * The parameter names match the fields, which lets Room build rows through this constructor;
     * the names and the package may be null.
     */
    public UninstallList(String id, String filePath, String nameEn, String nameZh, String packageName) {
        this.id = id;
        this.filePath = filePath;
        this.nameEn = nameEn;
        this.nameZh = nameZh;
        this.packageName = packageName;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getPackageName() {
        return packageName;
    }
}
