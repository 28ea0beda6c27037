/*
 * Concrete Room database behind AppDatabase: it builds the SQLite open helper whose callback
 * creates, drops and opens the five tables, sets up change tracking for them, wipes them on
 * request and hands out DAO instances. The open-helper callback is the path taken on creation and
 * on every open, and it relays each event to the callbacks in the inherited mCallbacks list. DAOs
 * are created lazily, at most one of each per database, through double-checked locking on the
 * volatile fields.
 */
package com.quarefen.mediaplayers.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quarefen.mediaplayers.data.db.dao.AlbumDao;
import com.quarefen.mediaplayers.data.db.dao.AlbumDao_Impl;
import com.quarefen.mediaplayers.data.db.dao.ArtistDao;
import com.quarefen.mediaplayers.data.db.dao.ArtistDao_Impl;
import com.quarefen.mediaplayers.data.db.dao.PlaylistDao;
import com.quarefen.mediaplayers.data.db.dao.PlaylistDao_Impl;
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao;
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao_Impl;
import com.quarefen.mediaplayers.data.db.dao.TrackDao;
import com.quarefen.mediaplayers.data.db.dao.TrackDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until the first accessor call; volatile so a thread reading it outside the lock sees a
  // fully built instance.
  private volatile TrackDao _trackDao;

  private volatile PlaylistDao _playlistDao;

  private volatile PlaylistSongDao _playlistSongDao;

  private volatile ArtistDao _artistDao;

  private volatile AlbumDao _albumDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version must match the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `album_view` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `album_id` INTEGER, `album_name` TEXT, `album_url` TEXT, `last_visitedat` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `artist_view` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `artist_id` INTEGER, `artist_name` TEXT, `artist_url` TEXT, `last_visitedat` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_list_view` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_name` TEXT NOT NULL, `last_visitedat` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlistSong` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `songId` INTEGER NOT NULL)");
        // The unique index allows each song at most once per playlist; inserting the same
        // playlistId and songId pair again breaks the constraint, and what happens then depends on
        // the inserting statement's conflict clause.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_playlistSong_playlistId_songId` ON `playlistSong` (`playlistId`, `songId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay identical to the one passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9860808b00f01f807a4f2200b61d266')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `track`");
        _db.execSQL("DROP TABLE IF EXISTS `album_view`");
        _db.execSQL("DROP TABLE IF EXISTS `artist_view`");
        _db.execSQL("DROP TABLE IF EXISTS `playlist_list_view`");
        _db.execSQL("DROP TABLE IF EXISTS `playlistSong`");
        // Callbacks hear of the destructive migration only after all five tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // queries made from those callbacks are already tracked.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "c9860808b00f01f807a4f2200b61d266", "c9860808b00f01f807a4f2200b61d266");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so the SQLite backend is chosen by
    // whoever built that configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these five tables notify observers; the empty maps mean no FTS shadow
    // tables or database views are declared.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "track","album_view","artist_view","playlist_list_view","playlistSong");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, if one fails,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `track`");
      _db.execSQL("DELETE FROM `album_view`");
      _db.execSQL("DELETE FROM `artist_view`");
      _db.execSQL("DELETE FROM `playlist_list_view`");
      _db.execSQL("DELETE FROM `playlistSong`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one; the checkpoint first flushes the write-ahead log.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TrackDao trackDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two racing threads from building two instances.
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }

  @Override
  public PlaylistDao playlistDao() {
    // Same lazy, single-instance pattern as trackDao.
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public PlaylistSongDao playlistSongDao() {
    if (_playlistSongDao != null) {
      return _playlistSongDao;
    } else {
      synchronized(this) {
        if(_playlistSongDao == null) {
          _playlistSongDao = new PlaylistSongDao_Impl(this);
        }
        return _playlistSongDao;
      }
    }
  }

  @Override
  public ArtistDao artistDao() {
    if (_artistDao != null) {
      return _artistDao;
    } else {
      synchronized(this) {
        if(_artistDao == null) {
          _artistDao = new ArtistDao_Impl(this);
        }
        return _artistDao;
      }
    }
  }

  @Override
  public AlbumDao albumDao() {
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao_Impl(this);
        }
        return _albumDao;
      }
    }
  }
}
