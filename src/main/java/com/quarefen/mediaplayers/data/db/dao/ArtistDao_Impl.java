/*
 * Carries out the ArtistDao operations against the database passed to the constructor. Writes go
 * through an insert adapter and a reusable update statement, both built once in the constructor,
 * and each write runs inside its own transaction. The read builds a fresh pooled query on each
 * call and copies cursor rows into ArtistEntity objects. Dates cross the storage boundary as Long
 * timestamps through the one Converters instance in both the bind and read paths, so the two
 * conversions must stay inverses of each other.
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
import com.quarefen.mediaplayers.data.db.entity.ArtistEntity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ArtistDao_Impl implements ArtistDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArtistEntity> __insertionAdapterOfArtistEntity;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfUpdateVisitedAt;

  public ArtistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtistEntity = new EntityInsertionAdapter<ArtistEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, throw instead of
        // replacing the row; the transaction in insert then ends without being marked successful.
        return "INSERT OR ABORT INTO `artist_view` (`id`,`artist_id`,`artist_name`,`artist_url`,`last_visitedat`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArtistEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getArtistId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getArtistId());
        }
        if (value.getArtistName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtistName());
        }
        if (value.getArtistUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistUrl());
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getLastVisitedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateVisitedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE artist_view SET last_visitedat = ? WHERE artist_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ArtistEntity artist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArtistEntity.insert(artist);
      // Reached only when the insert did not throw. endTransaction in finally then commits; if the
      // insert threw, it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateVisitedAt(final Long artistId, final Date visitedAt) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement, which must be handed back with release. That happens
    // in the finally block, so a failed update does not keep it checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisitedAt.acquire();
    // Arguments are bound in SQL order, not Kotlin parameter order: the visit time is placeholder
    // 1 and the artist id is placeholder 2.
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __converters.dateToTimestamp(visitedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null artistId binds NULL. Because artist_id = NULL is never true in SQL, the update then
    // changes no rows and returns 0.
    if (artistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, artistId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; MediaRepository inserts a new record when this is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVisitedAt.release(_stmt);
    }
  }

  @Override
  public List<ArtistEntity> getRecent(final int limit) {
    // Rows come newest visit first. SQLite sorts NULL timestamps as smallest, so under DESC they
    // come last. For limit 10 with 3 stored artists, all 3 come back.
    final String _sql = "SELECT * FROM artist_view ORDER BY last_visitedat DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // getColumnIndexOrThrow below throws if the result lacks a named column; the finally block
    // still closes the cursor and releases the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfArtistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_url");
      final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visitedat");
      final List<ArtistEntity> _result = new ArrayList<ArtistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArtistEntity _item;
        final Long _tmpId;
        // id and artist_id are nullable Longs, so NULL is checked first; reading with getLong
        // alone would not keep a NULL as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpArtistId;
        if (_cursor.isNull(_cursorIndexOfArtistId)) {
          _tmpArtistId = null;
        } else {
          _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
        }
        final String _tmpArtistName;
        _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
        final String _tmpArtistUrl;
        _tmpArtistUrl = _cursor.getString(_cursorIndexOfArtistUrl);
        final Date _tmpLastVisitedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastVisitedAt);
        }
        _tmpLastVisitedAt = __converters.fromTimestamp(_tmp);
        _item = new ArtistEntity(_tmpId,_tmpArtistId,_tmpArtistName,_tmpArtistUrl,_tmpLastVisitedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
