/*
 * Declares the Room database for three entity tables at schema version 2, without exporting a
 * schema. It exposes one abstract accessor per table's DAO, which the implementing subclass
 * supplies.
 */
package com.solroto.clean.room.clean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solroto.clean.model.path.AppPath;
import com.solroto.clean.model.path.UninstallList;
import com.solroto.clean.model.path.UselessApk;

import db.dao.AppPathDao;
import db.dao.UninstallListDao;
import db.dao.UselessApkDao;

@Database(entities = {AppPath.class, UninstallList.class, UselessApk.class},version = 2,exportSchema = false)
public abstract class AppPathDataBase extends RoomDatabase {
    public abstract AppPathDao appPathDao();

    public abstract UselessApkDao uselessApkDao();

    public abstract UninstallListDao uninstallListDao();

}
