/*
 * Carries out the PlaylistSongDao operations on the given database, reusing one insert adapter and
 * two compiled delete statements built in the constructor. Writes each open their own transaction;
 * reads build a pooled query, walk the cursor, and release both in finally. getSongs orders by row
 * id, so the ids assigned on insert decide the order callers see. Callers use count to test
 * whether a song is in a playlist.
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

import com.quarefen.mediaplayers.data.db.entity.PlaylistSongEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PlaylistSongDao_Impl implements PlaylistSongDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistSongEntity> __insertionAdapterOfPlaylistSongEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylist;

  public PlaylistSongDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistSongEntity = new EntityInsertionAdapter<PlaylistSongEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing the batch; nullif(?,
        // 0) turns an id of 0 into NULL so that the database assigns one.
        return "INSERT OR IGNORE INTO `playlistSong` (`id`,`playlistId`,`songId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistSongEntity value) {
        // Placeholders follow the column list: 1 id, 2 playlistId, 3 songId. All three are
        // primitives and are never bound as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlaylistId());
        stmt.bindLong(3, value.getSongId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlistSong WHERE playlistId = ? AND songId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlistSong WHERE playlistId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<PlaylistSongEntity> songs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if an error is thrown, none of the rows
      // are kept. Each entry of the result is the new row id, or -1 for a row that was ignored.
      List<Long> _result = __insertionAdapterOfPlaylistSongEntity.insertAndReturnIdsList(songs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long playlistId, final long songId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is returned with release in finally, so a failing delete does not keep
    // it checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Removes every row for this pair, so a song listed twice in the playlist loses both entries.
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, songId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteByPlaylist(final long playlistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylist.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    __db.beginTransaction();
    try {
      // Clears the playlist's song list but leaves the playlist row itself; PlaylistRepository
      // uses this before refilling a list or deleting a playlist.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPlaylist.release(_stmt);
    }
  }

  @Override
  public List<PlaylistSongEntity> getSongs(final long playlistId) {
    // Ordering by id keeps songs in insertion order. PlaylistRepository relies on this to move a
    // replayed song to the end of the recent list.
    final String _sql = "SELECT * FROM playlistSong WHERE playlistId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final List<PlaylistSongEntity> _result = new ArrayList<PlaylistSongEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaylistSongEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
        final long _tmpSongId;
        _tmpSongId = _cursor.getLong(_cursorIndexOfSongId);
        _item = new PlaylistSongEntity(_tmpId,_tmpPlaylistId,_tmpSongId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count(final long playlistId, final long songId) {
    final String _sql = "SELECT COUNT(*) FROM playlistSong WHERE playlistId = ? AND songId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, songId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) always yields one row, so the 0 fallback covers only a cursor with no rows.
        // Example: a song added once to the favourite playlist gives 1, and gives 0 after it is
        // deleted.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
