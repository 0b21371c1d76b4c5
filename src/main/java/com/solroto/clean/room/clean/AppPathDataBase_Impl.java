/*
 * Implements the database above on Room's runtime. It builds the SQLite open helper whose delegate
 * creates, validates and drops the three tables, and it registers those tables with the
 * invalidation tracker so observers hear about writes. It also hands out one lazily built DAO per
 * table. On open, the delegate's onOpen stores the database handle and starts invalidation
 * tracking before any user callback sees it. The DAO getters use this instance as their shared
 * lock, and clearAllTables must run off the main thread.
 */
package com.solroto.clean.room.clean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import db.dao.AppPathDao;
import db.dao.AppPathDaoImpl;
import db.dao.UninstallListDao;
import db.dao.UninstallListDaoImpl;
import db.dao.UselessApkDao;
import db.dao.UselessApkDaoImpl;

@SuppressWarnings("unchecked")
public final class AppPathDataBase_Impl extends AppPathDataBase {
      /**
       * Cached DAOs, built on first use. They are volatile so that a thread skipping the lock in a
       * getter sees a fully constructed instance published by another thread.
       */
      private volatile AppPathDao _appPathDao;

      private volatile UninstallListDao _uninstallListDao;

      private volatile UselessApkDao _uselessApkDao;

      @Override
      public void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries,
        // since the deletes, checkpoint and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
          // All three deletes share one transaction, so either every table is emptied or, if a
          // statement throws, none are.
          super.beginTransaction();
          _db.execSQL("DELETE FROM `applist`");
          _db.execSQL("DELETE FROM `uninstallList`");
          _db.execSQL("DELETE FROM `uselessApk`");
          super.setTransactionSuccessful();
        } finally {
          super.endTransaction();
          // Runs in finally even after a failure: a full WAL checkpoint folds the log back into
          // the main file so that the VACUUM after it can shrink the file.
          _db.query("PRAGMA wal_checkpoint(FULL)").close();
          // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
          // an outer transaction around this call.
          if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
          }
        }
      }

      @Override
      public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Names every table whose writes should notify observers; the two empty maps mean there
        // are no FTS shadow tables and no views to track.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "applist","uninstallList","uselessApk");
      }

      @Override
      public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 2 matches the version declared on the database class. The two
        // strings passed after the delegate are the identity hash and the legacy hash that the
        // helper checks against the stored one on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `applist` (`id` TEXT NOT NULL, `package_name` TEXT, `file_path` TEXT, `file_type` INTEGER NOT NULL, `clean_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `uninstallList` (`id` TEXT NOT NULL, `filePath` TEXT, `nameEn` TEXT, `nameZh` TEXT, `packageName` TEXT, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `uselessApk` (`id` TEXT NOT NULL, `filePath` TEXT, PRIMARY KEY(`id`))");
            // room_master_table keeps a single row, id 42, holding this schema's identity hash.
            // Later opens compare it with the expected hash to detect a schema that changed
            // without a version bump.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e605696684c492916b99dde1a5b5eb0d')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `applist`");
            _db.execSQL("DROP TABLE IF EXISTS `uninstallList`");
            _db.execSQL("DROP TABLE IF EXISTS `uselessApk`");
            // After the drops, each registered callback is told of the destructive migration;
            // mCallbacks is null when none were added, hence the check.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(_db);
              }
            }
          }

          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before invalidation tracking starts and before user callbacks run,
            // so those callbacks can already query through this instance.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes FTS sync triggers before migrations run, so a migration step does not
            // collide with them.
            DBUtil.dropFtsSyncTriggers(_db);
          }

          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
          }

          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds on disk, stopping at the first mismatch; a failed result carries both the
            // expected and the found layout. In applist, id is non-null at primary-key position 1,
            // file_type and clean_type are non-null INTEGERs, and no column has a default, foreign
            // key or index.
            final HashMap<String, TableInfo.Column> _columnsApplist = new HashMap<String, TableInfo.Column>(5);
            _columnsApplist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApplist.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApplist.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApplist.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsApplist.put("clean_type", new TableInfo.Column("clean_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysApplist = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesApplist = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoApplist = new TableInfo("applist", _columnsApplist, _foreignKeysApplist, _indicesApplist);
            final TableInfo _existingApplist = TableInfo.read(_db, "applist");
            if (! _infoApplist.equals(_existingApplist)) {
              return new RoomOpenHelper.ValidationResult(false, "applist(com.solroto.clean.model.path.AppPath).\n"
                      + " Expected:\n" + _infoApplist + "\n"
                      + " Found:\n" + _existingApplist);
            }
            // Same check for uninstallList: only id is non-null and part of the key, and the four
            // text columns allow null.
            final HashMap<String, TableInfo.Column> _columnsUninstallList = new HashMap<String, TableInfo.Column>(5);
            _columnsUninstallList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsUninstallList.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsUninstallList.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsUninstallList.put("nameZh", new TableInfo.Column("nameZh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsUninstallList.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysUninstallList = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesUninstallList = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoUninstallList = new TableInfo("uninstallList", _columnsUninstallList, _foreignKeysUninstallList, _indicesUninstallList);
            final TableInfo _existingUninstallList = TableInfo.read(_db, "uninstallList");
            if (! _infoUninstallList.equals(_existingUninstallList)) {
              return new RoomOpenHelper.ValidationResult(false, "uninstallList(com.solroto.clean.model.path.UninstallList).\n"
                      + " Expected:\n" + _infoUninstallList + "\n"
                      + " Found:\n" + _existingUninstallList);
            }
            // uselessApk has just the key column id and a nullable filePath.
            final HashMap<String, TableInfo.Column> _columnsUselessApk = new HashMap<String, TableInfo.Column>(2);
            _columnsUselessApk.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsUselessApk.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysUselessApk = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesUselessApk = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoUselessApk = new TableInfo("uselessApk", _columnsUselessApk, _foreignKeysUselessApk, _indicesUselessApk);
            final TableInfo _existingUselessApk = TableInfo.read(_db, "uselessApk");
            if (! _infoUselessApk.equals(_existingUselessApk)) {
              return new RoomOpenHelper.ValidationResult(false, "uselessApk(com.solroto.clean.model.path.UselessApk).\n"
                      + " Expected:\n" + _infoUselessApk + "\n"
                      + " Found:\n" + _existingUselessApk);
            }
            // Reached only when all three tables match, which lets the open proceed.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "e605696684c492916b99dde1a5b5eb0d", "5f44a17779248e6223c2b6939020b201");
        // The name, context and open-helper factory come from the Room configuration, so the
        // builder decides the file and the SQLite implementation, while the callback above drives
        // create, migrate and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
      }

      @Override
      public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // None of the DAOs needs a type converter, so every entry maps to an empty list; Room
        // checks this map against the converters the builder supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppPathDao.class, Collections.emptyList());
        _typeConvertersMap.put(UninstallListDao.class, Collections.emptyList());
        _typeConvertersMap.put(UselessApkDao.class, Collections.emptyList());
        return _typeConvertersMap;
      }

      @Override
      public UninstallListDao uninstallListDao() {
        // Double-checked locking: the unlocked read serves the common path, and the second check
        // inside the lock stops two racing threads from building two instances. The other two
        // getters follow the same pattern.
        if (_uninstallListDao != null) {
          return _uninstallListDao;
        } else {
          synchronized(this) {
            if(_uninstallListDao == null) {
              // The DAO receives this database so its queries go through the same open helper and
              // invalidation tracker.
              _uninstallListDao = new UninstallListDaoImpl(this);
            }
            return _uninstallListDao;
          }
        }
      }

      @Override
      public UselessApkDao uselessApkDao() {
        if (_uselessApkDao != null) {
          return _uselessApkDao;
        } else {
          synchronized(this) {
            if(_uselessApkDao == null) {
              _uselessApkDao = new UselessApkDaoImpl(this);
            }
            return _uselessApkDao;
          }
        }
      }

      @Override
      public AppPathDao appPathDao() {
        if (_appPathDao != null) {
          return _appPathDao;
        } else {
          synchronized(this) {
            if(_appPathDao == null) {
              _appPathDao = new AppPathDaoImpl(this);
            }
            return _appPathDao;
          }
        }
      }
    }
