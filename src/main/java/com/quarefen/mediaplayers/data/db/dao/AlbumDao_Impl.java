/*
 * Room's implementation of AlbumDao, running each operation as SQLite statements against
 * album_view. insert and updateVisitedAt each run inside their own transaction, with statements
 * built once in the constructor and reused; getRecent binds its limit into a pooled query, walks
 * the cursor and rebuilds one AlbumEntity per row, converting last_visitedat through Converters in
 * both directions.
 */
package com.quarefen.mediaplayers.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarefen.mediaplayers.data.db.Converters;
import com.quarefen.mediaplayers.data.db.entity.AlbumEntity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AlbumDao_Impl implements AlbumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlbumEntity> __insertionAdapterOfAlbumEntity;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfUpdateVisitedAt;

  public AlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumEntity = new EntityInsertionAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw; a null id binds NULL
        // so SQLite assigns the next autoincrement id.
        return "INSERT OR ABORT INTO `album_view` (`id`,`album_id`,`album_name`,`album_url`,`last_visitedat`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAlbumId());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumName());
        }
        if (value.getAlbumUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbumUrl());
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getLastVisitedAt());
        // A null lastVisitedAt binds NULL, which the NOT NULL last_visitedat column rejects, so
        // the insert throws.
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // Compiled once and shared; acquire and release in updateVisitedAt hand the same statement out
    // between calls.
    this.__preparedStmtOfUpdateVisitedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE album_view SET last_visitedat = ? WHERE album_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AlbumEntity album) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw; otherwise
      // endTransaction rolls it back.
      __insertionAdapterOfAlbumEntity.insert(album);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateVisitedAt(final Long albumId, final Date visitedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisitedAt.acquire();
    // Parameters bind in SQL order: visitedAt to the first placeholder, albumId to the second.
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __converters.dateToTimestamp(visitedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null albumId binds NULL, and album_id = NULL is never true in SQL, so no row is updated
    // and the result is 0.
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, albumId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, for example 2 when two rows share album_id 7.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the update throws.
      __preparedStmtOfUpdateVisitedAt.release(_stmt);
    }
  }

  @Override
  public List<AlbumEntity> getRecent(final int limit) {
    final String _sql = "SELECT * FROM album_view ORDER BY last_visitedat DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit, so getRecent(-1) returns every row.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfAlbumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "album_url");
      final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visitedat");
      // Presized to the row count. With rows visited at times 100, 300 and 200 and limit 2, the
      // loop yields the rows at 300 and then 200.
      final List<AlbumEntity> _result = new ArrayList<AlbumEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbumName;
        _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        final String _tmpAlbumUrl;
        _tmpAlbumUrl = _cursor.getString(_cursorIndexOfAlbumUrl);
        final Date _tmpLastVisitedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastVisitedAt);
        }
        _tmpLastVisitedAt = __converters.fromTimestamp(_tmp);
        _item = new AlbumEntity(_tmpId,_tmpAlbumId,_tmpAlbumName,_tmpAlbumUrl,_tmpLastVisitedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
