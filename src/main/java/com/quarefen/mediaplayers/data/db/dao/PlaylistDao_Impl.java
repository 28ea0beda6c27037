/*
 * Carries out the PlaylistDao operations on the given database. The insert adapter and the rename
 * and delete statements are built once in the constructor and reused. Each write runs in its own
 * transaction, and each read builds a pooled query, copies the cursor, and releases both in
 * finally. Deleting a playlist here removes only its playlist_list_view row; PlaylistRepository
 * clears the playlist's song rows separately before calling it.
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
import com.quarefen.mediaplayers.data.db.entity.PlaylistEntity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PlaylistDao_Impl implements PlaylistDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistEntity> __insertionAdapterOfPlaylistEntity;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistEntity = new EntityInsertionAdapter<PlaylistEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity built without an id lets the
        // database pick the key; insertAndReturnId then hands that row id back to the caller.
        return "INSERT OR ABORT INTO `playlist_list_view` (`id`,`playlist_name`,`last_visitedat`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistEntity value) {
        // id is a primitive long, so it is always bound as a number; 0 is the value the query
        // turns into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getPlaylistName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistName());
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getLastVisitedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlist_list_view SET playlist_name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlist_list_view WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PlaylistEntity playlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. A conflict under OR ABORT throws instead, which leaves
      // the transaction unmarked so that it rolls back.
      long _result = __insertionAdapterOfPlaylistEntity.insertAndReturnId(playlist);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateName(final long id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    // The new name is placeholder 1 and the id is placeholder 2, matching the SQL rather than the
    // parameter order.
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so deleting an id that does not exist passes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Long getIdByName(final String name) {
    // The query has LIMIT 1 with no ORDER BY. If several playlists share a name, one of their ids
    // comes back, and the query does not fix which one.
    final String _sql = "SELECT id FROM playlist_list_view WHERE playlist_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // No matching row gives null, as does a row whose id is NULL; PlaylistRepository.idOf treats
      // null as a signal to create the playlist.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaylistEntity> getAll() {
    // Most recently visited playlists come first; rows with a NULL last_visitedat sort last under
    // DESC.
    final String _sql = "SELECT * FROM playlist_list_view ORDER BY last_visitedat DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visitedat");
      final List<PlaylistEntity> _result = new ArrayList<PlaylistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaylistEntity _item;
        final long _tmpId;
        // id is read as a primitive with no NULL check, matching the non-null id of
        // PlaylistEntity.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlaylistName;
        _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        final Date _tmpLastVisitedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastVisitedAt);
        }
        _tmpLastVisitedAt = __converters.fromTimestamp(_tmp);
        _item = new PlaylistEntity(_tmpId,_tmpPlaylistName,_tmpLastVisitedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
