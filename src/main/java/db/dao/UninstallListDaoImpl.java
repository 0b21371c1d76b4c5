/*
 * Implements both UninstallListDao reads against the shared RoomDatabase. Each method takes a
 * pooled RoomSQLiteQuery, opens a cursor and copies the rows into a new list. In a finally block
 * it closes the cursor and releases the query. findByPackageName maps all five columns into
 * UninstallList objects, while getDistinctPackageNames reads a single string column.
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

import com.solroto.clean.model.path.UninstallList;

import java.util.ArrayList;
import java.util.List;

public final class UninstallListDaoImpl implements UninstallListDao {
  /**
   * Database handle used by both queries; it is assigned once in the constructor.
   */
  public final RoomDatabase __db;

  public UninstallListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<UninstallList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `uninstallList` (`id`,`filePath`,`nameEn`,`nameZh`,`packageName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UninstallList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getNameZh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameZh());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageName());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM uninstallList";
        return _query;
      }
    };
  }

  @Override
  public List<UninstallList> findByPackageName(String packageName) {
    final String _sql = "SELECT * FROM uninstallList WHERE packageName= ? ";
    // One argument slot, for packageName; the release in the finally block returns the query to
    // Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL, and "packageName = NULL" is never true, so a null argument
    // returns an empty list.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Throws if this blocking read runs inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once; a column missing from the result throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "nameZh");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // No matching rows gives an empty list, not null.
      final List<UninstallList> _result = new ArrayList<UninstallList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UninstallList _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameZh;
        if (_cursor.isNull(_cursorIndexOfNameZh)) {
          _tmpNameZh = null;
        } else {
          _tmpNameZh = _cursor.getString(_cursorIndexOfNameZh);
        }
        // All five columns are read through an isNull check, so any of them can reach the model as
        // null.
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        // Argument order is id, filePath, nameEn, nameZh, packageName.
        _item = new UninstallList(_tmpId,_tmpFilePath,_tmpNameEn,_tmpNameZh,_tmpPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDistinctPackageNames() {
    final String _sql = "SELECT DISTINCT packageName FROM uninstallList";
    // The SQL has no placeholders, so the query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows arrive in whatever order SQLite returns them, since there is no ORDER BY.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The only selected column is read by position 0. DISTINCT treats NULLs as one group, so
        // stored values a, a, b and NULL produce three entries: a, b and a null element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }
}
