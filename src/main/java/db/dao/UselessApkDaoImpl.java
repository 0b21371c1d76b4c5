/*
 * Implements getAll by running one unfiltered select on the shared RoomDatabase and turning each
 * row into a UselessApk built from its id and filePath. The cursor is closed and the pooled query
 * released in a finally block.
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

import com.solroto.clean.model.path.UselessApk;

import java.util.ArrayList;
import java.util.List;

public final class UselessApkDaoImpl implements UselessApkDao {
  public final RoomDatabase __db;

  public UselessApkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<UselessApk>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `uselessApk` (`id`,`filePath`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UselessApk value) {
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
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM uselessApk";
        return _query;
      }
    };
  }

  @Override
  public List<UselessApk> getAll() {
    // The star of the declared query is spelled out as explicit aliased columns, so the name
    // lookups below find id and filePath.
    final String _sql = "SELECT `uselessApk`.`id` AS `id`, `uselessApk`.`filePath` AS `filePath` FROM uselessApk";
    // Zero argument slots, since nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // An empty table gives an empty list, and row order is whatever SQLite returns, as there is
      // no ORDER BY.
      final List<UselessApk> _result = new ArrayList<UselessApk>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UselessApk _item;
        final String _tmpId;
        // Both columns may be NULL and pass through as null fields of the UselessApk.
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
        _item = new UselessApk(_tmpId,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if the mapping throws, so no cursor or pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
