/*
 * Stores and reads rows of the track table through Room. The constructor builds one statement
 * adapter for each write against the shared database handle in __db. Each write method runs its
 * adapter between beginTransaction, setTransactionSuccessful and endTransaction, so an exception
 * skips the success mark and the write is rolled back. The single-track insert and the full read
 * are wrapped in RxJava Singles and run only when subscribed. The list insert, delete, update and
 * song-based delete run at once on the calling thread.
 */
package com.quarefen.mediaplayers.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarefen.mediaplayers.data.db.entity.Track;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TrackDao_Impl extends TrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Track> __insertionAdapterOfTrack;

  private final EntityInsertionAdapter<Track> __insertionAdapterOfTrack_1;

  private final EntityDeletionOrUpdateAdapter<Track> __deletionAdapterOfTrack;

  private final EntityDeletionOrUpdateAdapter<Track> __updateAdapterOfTrack;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentTrack;

  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Track with id 0 is inserted without a fixed
        // key, while an id that already exists replaces that row rather than failing.
        return "INSERT OR REPLACE INTO `track` (`id`,`song_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSongId());
      }
    };
    this.__insertionAdapterOfTrack_1 = new EntityInsertionAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        // Same binding as the replacing adapter, but OR ABORT makes an id that already exists fail
        // with a constraint error instead of overwriting the row.
        return "INSERT OR ABORT INTO `track` (`id`,`song_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSongId());
      }
    };
    this.__deletionAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `track` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in the WHERE clause, so the
        // matched row keeps its current id.
        return "UPDATE OR ABORT `track` SET `id` = ?,`song_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSongId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteRecentTrack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on song_id, not the track id, so every track row for that song is removed.
        final String _query = "DELETE FROM TRACK WHERE song_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final Track track) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the row id, which is how a track inserted with id 0 learns
          // the key it was given.
          long _result = __insertionAdapterOfTrack.insertAndReturnId(track);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insert(final List<? extends Track> tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any track aborts on a duplicate id, none of
      // the list is committed.
      __insertionAdapterOfTrack_1.insert(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Track track) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A track whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfTrack.handle(track);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Track track) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrack.handle(track);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecentTrack(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is borrowed here and returned in the finally block, so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentTrack.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentTrack.release(_stmt);
    }
  }

  @Override
  public Single<List<Track>> getAllRecentTrack() {
    final String _sql = "SELECT * FROM TRACK";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Track>>() {
      @Override
      public List<Track> call() throws Exception {
        // Each subscription runs the query again and builds a fresh list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, and a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_id");
          // An empty table gives an empty list, not null.
          final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _item_id;
            _item_id = _cursor.getLong(_cursorIndexOfId);
            final long _item_songId;
            _item_songId = _cursor.getLong(_cursorIndexOfSongId);
            final Track _item = new Track(_item_id,_item_songId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is released only when this callable is finalized, not after each
        // run.
        _statement.release();
      }
    });
  }
}
