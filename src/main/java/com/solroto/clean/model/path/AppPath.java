/*
 * A Room entity for one row of the applist table. Room fills each row through the constructor,
 * whose parameter names match the fields, and reads the private fields back through the getters.
 */
package com.solroto.clean.model.path;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the app path database's applist table.
 */
@Entity(tableName = "applist")
public class AppPath {
    /**
     * id is the table's primary key and cannot be null, so two rows with the same id cannot both
     * be stored.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String package_name;
    private String file_path;
    private int file_type;
    private int clean_type;

    /**
     * Room matches these parameter names to the field and column names, so renaming one without
     * the other breaks the mapping.
     */
    public AppPath(String id, String package_name, String file_path, int file_type, int clean_type) {
        this.id = id;
        this.package_name = package_name;
        this.file_path = file_path;
        this.file_type = file_type;
        this.clean_type = clean_type;
    }

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getFile_type() {
        return file_type;
    }

    public int getClean_type() {
        return clean_type;
    }
}
