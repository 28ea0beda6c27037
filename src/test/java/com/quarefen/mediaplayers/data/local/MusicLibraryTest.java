/*
 * Runs MusicLibrary's MediaStore readers against a content provider registered under the "media"
 * authority. Before each test it is seeded with four songs and two videos through the
 * ContentResolver. Songs 1 and 2 belong to artist 7 on albums 70 and 80. Songs 3 and 4 belong to
 * artist 8 on album 90, and songs 1 and 3 share genre 3. Song 4 lasts 500 ms and is expected to be
 * left out of tracks, lookups and featured lists. The provider subclass records every cursor it
 * returns, so a test can check that each one was closed.
 */
package com.quarefen.mediaplayers.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import com.quarefen.mediaplayers.data.model.DataItem;
import com.quarefen.mediaplayers.data.model.Folder;
import com.quarefen.mediaplayers.data.model.Video;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import media.store.MediaStoreProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicLibraryTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Tracking.class, "media");
        com.quarefen.mediaplayers.Host.forgetMedia();
        // Arguments are id, title, file path, duration in ms, artist, artist id, album, album id,
        // genre and genre id; songs 2 and 4 have no genre.
        song(1, "Blue", "/music/rock/blue.mp3", 200000, "Ann", 7, "First", 70, "Pop", 3);
        song(2, "Amber", "/music/rock/amber.mp3", 180000, "Ann", 7, "Second", 80, null, null);
        song(3, "Cyan", "/music/jazz/cyan.mp3", 150000, "Bob", 8, "Third", 90, "Pop", 3);
        song(4, "Beep", "/music/jazz/beep.mp3", 500, "Bob", 8, "Third", 90, null, null);
        video(1, "Trip", "/movies/trip/day1.mp4");
        video(2, "Party", "/movies/party/night.mp4");
    }

    /** The stand-in, remembering the cursors it hands out. */
    public static class Tracking extends MediaStoreProvider {
        /**
         * This list is static and shared by all tests, so the cursor test clears it first and
         * counts only its own queries.
         */
        static final List<Cursor> CURSORS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Every result is recorded, including one from a lookup that finds nothing.
            CURSORS.add(cursor);
            return cursor;
        }
    }

    private void insert(Uri uri, ContentValues values) {
        ContentResolver resolver = context.getContentResolver();
        resolver.insert(uri, values);
    }

    private void song(long id, String title, String path, int duration, String artist, long artistId,
                      String album, long albumId, String genre, Integer genreId) {
        ContentValues v = new ContentValues();
        // Keys are the raw MediaStore column names the provider stores.
        v.put("_id", id);
        v.put("title", title);
        v.put("_data", path);
        v.put("duration", duration);
        v.put("artist", artist);
        v.put("artist_id", artistId);
        v.put("album", album);
        v.put("album_id", albumId);
        v.put("genre", genre);
        v.put("genre_id", genreId);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    private void video(long id, String title, String path) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("title", title);
        v.put("_display_name", title);
        v.put("_data", path);
        v.put("duration", 60000);
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    private static List<String> titles(List<DataItem> items) {
        List<String> titles = new ArrayList<>();
        // Album items carry no title, so their album name is used instead.
        for (DataItem item : items) titles.add(item.getTitle() != null ? item.getTitle() : item.getAlbumName());
        return titles;
    }

    @Test
    public void readsSongsAlbumsArtistsGenresAndFolders() {
        HashMap<Long, DataItem> tracks = MusicLibrary.INSTANCE.fillDataForTracks(context);
        // Three entries, keyed by id, because the 500 ms song 4 is dropped.
        assertEquals(3, tracks.size());
        assertFalse(tracks.containsKey(4L));
        DataItem blue = tracks.get(1L);
        assertEquals("Ann", blue.getArtistName());
        assertEquals("First", blue.getAlbumName());
        // The album art URI is built from album id 70.
        assertEquals(Uri.parse("content://media/external/audio/albumart/70"), blue.getUriAlbum());

        DataItem third = MusicLibrary.INSTANCE.fillDataForAlbums(context).get(90L);
        assertEquals("Third", third.getAlbumName());
        // Album 90 still counts two songs, 3 and 4, even though song 4 is not among the tracks.
        assertEquals(2, (int) third.getNumberOfSong());
        DataItem ann = MusicLibrary.INSTANCE.fillDataForArtist(context).get(7L);
        // Artist 7 has albums 70 and 80 and songs 1 and 2.
        assertEquals(2, (int) ann.getNumberOfAlbum());
        assertEquals(2, (int) ann.getNumberOfSong());
        assertEquals("Pop", MusicLibrary.INSTANCE.fillDataForGenre(context).get(3L).getTitle());
        // Results are expected sorted by name, for example Amber before Blue.
        assertEquals(List.of("Blue", "Cyan"), titles(MusicLibrary.INSTANCE.getSongListFromGenreId(context, 3)));
        assertEquals(List.of("Amber", "Blue"), titles(MusicLibrary.INSTANCE.getSongListFromArtistId(context, 7)));
        assertEquals(List.of("First", "Second"), titles(MusicLibrary.INSTANCE.getAlbumListFromArtistId(context, 7)));
        assertEquals("Cyan", MusicLibrary.INSTANCE.getTrackItemFromId(context, 3).getTitle());
        assertNull(MusicLibrary.INSTANCE.getTrackItemFromId(context, 4));

        // Folders are grouped by parent directory: "rock" holds Blue and Amber, and "jazz" holds
        // only Cyan because Beep is not in tracks.
        List<Folder> folders = MusicLibrary.INSTANCE.fillFolderList(new ArrayList<>(tracks.values()));
        assertEquals(2, folders.size());
        for (Folder folder : folders) {
            assertEquals(folder.getFolderName().equals("rock") ? 2 : 1, folder.getSongs().size());
        }
    }

    @Test
    public void featuredTracksAreUpToTheLimitOfPlayableSongs() {
        // The limit caps the count; with only three playable songs, a limit of 10 gives 3.
        assertEquals(2, MusicLibrary.INSTANCE.getFeatureTracks(context, 2).size());
        assertEquals(3, MusicLibrary.INSTANCE.getFeatureTracks(context, 10).size());
    }

    @Test
    public void lookupsByIdCloseTheirCursorsFoundOrNot() {
        Tracking.CURSORS.clear();
        MusicLibrary.INSTANCE.getTrackItemFromId(context, 3);
        assertEquals("Cyan", MusicLibrary.INSTANCE.getTrackItemFromId(context, 3, new DataItem()).getTitle());
        assertNull(MusicLibrary.INSTANCE.getTrackItemFromId(context, 9, new DataItem()));
        assertEquals("Third", MusicLibrary.INSTANCE.getAlbumItemFromId(context, 90).getAlbumName());
        MusicLibrary.INSTANCE.getAlbumItemFromId(context, 99);
        assertEquals("Bob", MusicLibrary.INSTANCE.getArtistItemFromId(context, 8).getArtistName());
        MusicLibrary.INSTANCE.getArtistItemFromId(context, 99);
        // Seven lookups run from the first call down to here, so each lookup, hit or miss, is
        // expected to open exactly one cursor.
        assertEquals(7, Tracking.CURSORS.size());
        for (Cursor cursor : Tracking.CURSORS) assertTrue(cursor.isClosed());
    }

    @Test
    public void anItemStaysFoundInAHashSetWhenItsFlagsChange() {
        // The two lookups return separate objects, so contains and remove pass only if equals and
        // hashCode ignore the fav and selected flags.
        Set<DataItem> liked = new HashSet<>(List.of(MusicLibrary.INSTANCE.getTrackItemFromId(context, 1)));
        DataItem blue = MusicLibrary.INSTANCE.getTrackItemFromId(context, 1);
        blue.setFav(true);
        blue.setSelected(true);
        assertTrue(liked.contains(blue));
        assertTrue(liked.remove(blue));
    }

}
