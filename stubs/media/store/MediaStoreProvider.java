// Stand-in for the device's MediaStore (Robolectric has none): authority "media" over in-memory SQLite; audio and video rows are inserted, albums, artists and genres are derived from the audio rows; a row opens the file at its _data path; a LIMIT in the sort order is refused, as by the device's MediaStore since Android 11.
package media.store;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _data TEXT, duration INTEGER,"
        + " _size INTEGER, year INTEGER, track INTEGER, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER,"
        + " genre TEXT, genre_id INTEGER)");
    db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _data TEXT, duration INTEGER,"
        + " _size INTEGER)");
    db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id, COUNT(*) AS numsongs,"
        + " MIN(year) AS minyear, NULL AS album_art FROM audio GROUP BY album_id");
    db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
        + " COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
    db.execSQL("CREATE VIEW genres AS SELECT genre_id AS _id, genre AS name FROM audio WHERE genre_id IS NOT NULL"
        + " GROUP BY genre_id");
    return true;
  }

  // Paths: <volume>/audio/{media,albums,artists,genres}[/<id>], <volume>/audio/genres/<id>/members, <volume>/video/media[/<id>]
  private static String table(List<String> path) {
    if (path.get(1).equals("video")) {
      return "video";
    }
    // The volume segment is never read, so internal and external URIs share one table here, unlike
    // the device's MediaStore, which keeps each volume apart.
    return path.size() > 4 || path.get(2).equals("media") ? "audio" : path.get(2);
  }

  private static String where(List<String> path, String selection) {
    if (path.size() < 4) {
      return selection;
    }
    String key = (path.size() > 4 ? "genre_id = " : "_id = ") + Long.parseLong(path.get(3));
    return selection == null ? key : key + " AND (" + selection + ")";
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    if (sortOrder != null && sortOrder.toUpperCase(Locale.ROOT).contains("LIMIT")) {
      throw new IllegalArgumentException("Invalid token LIMIT");
    }
    List<String> path = uri.getPathSegments();
    return db.query(table(path), projection, where(path, selection), selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri.getPathSegments()), null, values));
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    List<String> path = uri.getPathSegments();
    return db.update(table(path), values, where(path, selection), selectionArgs);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    List<String> path = uri.getPathSegments();
    return db.delete(table(path), where(path, selection), selectionArgs);
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    try (Cursor cursor = query(uri, new String[] {"_data"}, null, null, null)) {
      if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
      // The mode argument is ignored and the file always opens read-only. The device's MediaStore
      // honours write modes where writing is allowed.
      return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
    }
  }

  @Override
  public String getType(Uri uri) {
    // No MIME type is given in this stub; the device's MediaStore returns one for its media URIs.
    return null;
  }
}
