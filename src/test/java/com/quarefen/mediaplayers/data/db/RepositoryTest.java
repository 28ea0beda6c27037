/*
 * Tests the playlist and media repositories against a fresh in-memory Room database that is built
 * before each test and closed after it, so nothing carries over between tests. Tests block on the
 * Rx results they get back. Calls they do not block on are read back straight away, so the tests
 * rely on those calls having finished by then. Helpers turn ids into DataItem lists and turn
 * results back into id lists, so stored order can be compared with a plain list of longs.
 */
package com.quarefen.mediaplayers.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.room.Room;
import com.quarefen.mediaplayers.data.db.repository.MediaRepository;
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository;
import com.quarefen.mediaplayers.data.model.Album;
import com.quarefen.mediaplayers.data.model.Artist;
import com.quarefen.mediaplayers.data.model.DataItem;
import com.quarefen.mediaplayers.data.model.Playlist;
import com.quarefen.mediaplayers.data.model.RecentList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDatabase db;
    private PlaylistRepository playlists;

    @Before
    public void setUp() {
        // Direct DAO calls, such as getSongs further down, run on the test thread, and Room
        // rejects that unless main-thread queries are allowed.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        playlists = new PlaylistRepository(db.playlistDao(), db.playlistSongDao());
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The album and artist names both get the same value, so one item can stand for either an
     * album visit or an artist visit.
     */
    private static DataItem item(long id, String name) {
        DataItem item = new DataItem();
        item.setId(id);
        item.setAlbumName(name);
        item.setArtistName(name);
        return item;
    }

    /**
     * Song lists depend only on ids, so the names are left null.
     */
    private static ArrayList<DataItem> items(long... ids) {
        ArrayList<DataItem> list = new ArrayList<>();
        for (long id : ids) list.add(item(id, null));
        return list;
    }

    /**
     * Handles DataItem, Album and Artist elements; any other type falls through to the Artist cast
     * and throws ClassCastException.
     */
    private static List<Long> ids(List<?> list) {
        List<Long> ids = new ArrayList<>();
        for (Object o : list) {
            ids.add(o instanceof DataItem ? ((DataItem) o).getId() : o instanceof Album ? ((Album) o).getId() : ((Artist) o).getId());
        }
        return ids;
    }

    /**
     * Scans every playlist that getAllPlaylist returns and gives back the first whose name
     * matches, or null if none does. The playing queue is not in that list, so it can never be
     * found here.
     */
    private Playlist named(String name) {
        for (Playlist p : playlists.getAllPlaylist().blockingGet()) if (p.getPlaylistName().equals(name)) return p;
        return null;
    }

    @Test
    public void userPlaylistIsCreatedRenamedAndDeletedWithItsSongs() {
        long id = playlists.insertPlaylistName("Rock").blockingGet();
        assertTrue(playlists.checkPlaylistNameExist("Rock").blockingGet());
        assertFalse(playlists.checkPlaylistNameExist("Jazz").blockingGet());
        playlists.insertPlaylistSong(id, items(1, 2)).blockingGet();

        // Renaming changes one row, and the songs follow the playlist id, not its name.
        assertEquals(1, (int) playlists.updatePlaylistName(id, "Jazz").blockingGet());
        assertFalse(playlists.checkPlaylistNameExist("Rock").blockingGet());
        assertEquals(Arrays.asList(1L, 2L), ids(named("Jazz").getSongs()));

        playlists.deletePlaylist(id);
        assertNull(named("Jazz"));
        // Deleting the playlist is also expected to remove its song rows.
        assertTrue(db.playlistSongDao().getSongs(id).isEmpty());
    }

    @Test
    public void songAddedTwiceIsKeptOnce() {
        long id = playlists.insertPlaylistName("Rock").blockingGet();
        playlists.insertPlaylistSong(id, items(1, 2)).blockingGet();
        // Inserting gives one result per item, and a song already in the playlist yields -1
        // instead of a second row. For example, adding song 2 again gives [-1].
        assertEquals(Arrays.asList(-1L), playlists.insertPlaylistSong(id, items(2)).blockingGet());
        playlists.insertSongToPlaylist(id, 1);
        assertEquals(Arrays.asList(1L, 2L), ids(named("Rock").getSongs()));
    }

    @Test
    public void systemPlaylistsExistAndThePlayingQueueIsNotListed() {
        // Fetching the playing id is done first; after that the listing is expected to hold the
        // favourite and recently-played lists plus "Mine", three names in all. The playing list is
        // not listed, yet it still exists by name.
        playlists.getIdOfPlaylistPlaying().blockingGet();
        playlists.insertPlaylistName("Mine").blockingGet();
        List<String> names = new ArrayList<>();
        for (Playlist p : playlists.getAllPlaylist().blockingGet()) names.add(p.getPlaylistName());
        assertEquals(3, names.size());
        assertTrue(names.containsAll(Arrays.asList(PlaylistRepository.FAVOURITE, PlaylistRepository.RECENTLY_PLAYED, "Mine")));
        assertTrue(playlists.checkPlaylistNameExist(PlaylistRepository.FAVOURITE).blockingGet());
        assertTrue(playlists.checkPlaylistNameExist(PlaylistRepository.PLAYING).blockingGet());
    }

    @Test
    public void favouritesAreAddedAndRemoved() {
        playlists.insertSongToFav(5);
        // Adding the same favourite twice still leaves one entry, [5].
        playlists.insertSongToFav(5);
        assertTrue(playlists.isFav(5));
        assertFalse(playlists.isFav(6));
        assertEquals(Arrays.asList(5L), ids(playlists.getAllFav().blockingGet()));
        playlists.deleteSongFromFav(5);
        assertFalse(playlists.isFav(5));
        assertTrue(named(PlaylistRepository.FAVOURITE).getSongs().isEmpty());
    }

    @Test
    public void playingPlaylistIsReplacedAndReadBack() {
        long id = playlists.getIdOfPlaylistPlaying().blockingGet();
        playlists.updatePlaylistPlaying(items(3, 1, 2), id);
        // The second update replaces the whole queue, giving [7, 4]. Adding 7 again does not
        // duplicate it, adding 8 appends it, and deleting 4 leaves [7, 8].
        playlists.updatePlaylistPlaying(items(7, 4), id);
        playlists.insertSongToPlaylistPlaying(7);
        playlists.insertSongToPlaylistPlaying(8);
        playlists.deleteSongFromPlaying(4);
        Playlist playing = playlists.getAllPlaylistPlaying().blockingGet().get(0);
        assertEquals(id, playing.getId());
        assertEquals(Arrays.asList(7L, 8L), ids(playing.getSongs()));

        // Clearing empties the songs but keeps the playing playlist itself, so get(0) still
        // exists.
        playlists.deleteAllCurrentPlaylistPlaying();
        assertTrue(playlists.getAllPlaylistPlaying().blockingGet().get(0).getSongs().isEmpty());
    }

    @Test
    public void recentlyPlayedListsTheLatestFirst() {
        playlists.insertSongToPlaylistRecent(1);
        playlists.insertSongToPlaylistRecent(2);
        // Playing song 1 again moves it to the front instead of adding a duplicate, so 1, 2, 1
        // reads back as [1, 2].
        playlists.insertSongToPlaylistRecent(1);
        assertEquals(Arrays.asList(1L, 2L), ids(named(PlaylistRepository.RECENTLY_PLAYED).getSongs()));
    }

    @Test
    public void recentAlbumsAndArtistsFollowVisits() throws InterruptedException {
        MediaRepository media = new MediaRepository(db.artistDao(), db.albumDao(), db.playlistDao(), db.playlistSongDao());
        // Albums 10, 20, 10 and artists 11, 21, 11 are visited in turn. The 5 ms sleep keeps the
        // visit timestamps apart, so the latest visit (10 / 11) comes first.
        for (long id : new long[] {10, 20, 10}) {
            media.updateVisitedAtOfAlbum(item(id, "album " + id)).blockingAwait();
            media.updateVisitedAtOfArtist(item(id + 1, "artist " + id)).blockingAwait();
            Thread.sleep(5);
        }
        playlists.insertPlaylistName("Mine").blockingGet();
        // Of the user playlist and the favourite list, only "Mine" is expected among the recent
        // playlists.
        playlists.insertSongToFav(1);

        RecentList recent = media.getRecentData().blockingGet();
        assertEquals(Arrays.asList(10L, 20L), ids(recent.getAlbums()));
        assertEquals(Arrays.asList(11L, 21L), ids(recent.getArtists()));
        assertEquals("album 10", recent.getAlbums().get(0).getName());
        assertEquals(1, recent.getPlaylists().size());
        assertEquals("Mine", recent.getPlaylists().get(0).getPlaylistName());
    }

}
