/*
 * Runs the package-name lookup through Room directly against the shared RoomDatabase. It takes a
 * pooled one-argument query, binds the name, opens a cursor and maps each row into an AppPath. In
 * a finally block it closes the cursor and returns the query to the pool.
 */
package db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solroto.clean.model.path.AppPath;

import java.util.ArrayList;
import java.util.List;

public final class AppPathDaoImpl implements AppPathDao {
  /**
   * Database handle used by the query method; it is assigned once in the constructor.
   */
  public final RoomDatabase __db;

  public AppPathDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<AppPath>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `applist` (`id`,`package_name`,`file_path`,`file_type`,`clean_type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPath value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPackage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_name());
        }
        if (value.getFile_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_path());
        }
        stmt.bindLong(4, value.getFile_type());
        stmt.bindLong(5, value.getClean_type());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM applist";
        return _query;
      }
    };
  }

  @Override
  public List<AppPath> findByPackageName(String packageName) {
    final String _sql = "SELECT * FROM applist WHERE package_name= ? ";
    // Takes a query object from Room's pool with one argument slot. It must go back to the pool
    // through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL, which matches nothing under =, so rows whose package_name is NULL
    // are never returned.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Fails fast if this blocking read is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the live cursor instead of copying its rows into memory, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a column missing from the
      // result throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfCleanType = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_type");
      // Sized from the row count, so no matching rows gives an empty list, never null.
      final List<AppPath> _result = new ArrayList<AppPath>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppPath _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPackage_name;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackage_name = null;
        } else {
          _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpFile_path;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFile_path = null;
        } else {
          _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        }
        final int _tmpFile_type;
        // The two int columns are read without a null check, unlike the three string columns
        // above.
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        final int _tmpClean_type;
        _tmpClean_type = _cursor.getInt(_cursorIndexOfCleanType);
        // Argument order is id, package_name, file_path, file_type, clean_type.
        _item = new AppPath(_tmpId,_tmpPackage_name,_tmpFile_path,_tmpFile_type,_tmpClean_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception from the mapping, so the cursor is always closed and
      // the pooled query released.
      _cursor.close();
      _statement.release();
    }
  }
}
