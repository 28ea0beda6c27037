/*
 * Walks the songs, albums, artists, genres and folders screens of the SAMPLE library through the
 * Ui and Host helpers. Host.end runs after each test. Song rows show a title followed by its
 * artist, so text lists alternate between the two. detailActions checks the option sheet of a
 * detail screen, and recent checks that a visited album or artist shows up on home. Both assume
 * the playing queue is still empty when they start.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    @After
    public void end() {
        Host.end();
    }

    @Test
    public void songsListSearchTapPlayAllAndOptions() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Songs");
        View list = Ui.see(activity, "Morning Light").findViewById(R.id.rcv_song);
        // Sorted by title, each followed by its artist.
        List<String> all = List.of("Blue Hour", "Ann River", "City Rain", "Bob Lane", "Last Train", "Bob Lane", "Morning Light", "Ann River");
        assertEquals(all, Ui.texts(list));
        EditText search = Ui.screen(activity).findViewById(R.id.edt_search);
        // The search is case-insensitive and matches inside words, so "rain" finds City Rain and
        // Last Train.
        search.setText("rain");
        Host.settle(1000);
        assertEquals(List.of("City Rain", "Bob Lane", "Last Train", "Bob Lane"), Ui.texts(list));
        search.setText("");
        Host.settle(1000);
        assertEquals(all, Ui.texts(list));

        Ui.option(activity, "Blue Hour", "Add to playing");
        Host.tap(list, "Last Train");
        Host.settle(500);
        assertEquals(List.of("Blue Hour", "Last Train"), Ui.queue(activity));
        assertEquals("Last Train", activity.getCurrentSong().getTitle());

        activity.onBackPressed();
        Host.settle(500);
        Host.tap(Ui.screen(activity), "Songs");
        // Play all replaces the queue with the four songs in list order and starts the first.
        Host.tap(Ui.see(activity, "Morning Light"), "Play all");
        Host.settle(500);
        assertEquals(List.of("Blue Hour", "City Rain", "Last Train", "Morning Light"), Ui.queue(activity));
        assertEquals("Blue Hour", activity.getCurrentSong().getTitle());
    }

    @Test
    public void albumDetailPlaysAndAddsItsSongsAndTheAlbumBecomesRecent() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Albums");
        assertTrue(Ui.texts(Ui.see(activity, "Night Roads")).containsAll(List.of("First Steps", "Ann River", "Night Roads", "Bob Lane")));
        Host.tap(Ui.screen(activity), "Night Roads");
        // The header shows the album, its artist, the song count and the total length.
        assertTrue(Ui.texts(Ui.see(activity, "City Rain")).containsAll(List.of("Night Roads", "Bob Lane", "2 songs", "06:30")));
        detailActions(activity, "City Rain", "Last Train");
        recent(activity, "Albums", "Night Roads");
    }

    @Test
    public void artistDetailPlaysAndAddsItsSongsAndTheArtistBecomesRecent() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Artists");
        assertTrue(Ui.texts(Ui.see(activity, "Bob Lane")).containsAll(List.of("Ann River", "2 songs", "Bob Lane")));
        Host.tap(Ui.screen(activity), "Ann River");
        View option = Ui.screen(activity).findViewById(R.id.imv_toolbar_option);
        for (String item : List.of("Add to playlist", "Add to playing")) { // before the artist's sections loaded
            option.performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Host.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        }
        // Options tapped before the artist's sections load must leave the queue empty.
        assertTrue(Ui.queue(activity).isEmpty());
        assertTrue(Ui.texts(Ui.see(activity, "First Steps")).containsAll(List.of("Ann River", "1 album", "2 songs", "Albums")));
        detailActions(activity, "Blue Hour", "Morning Light");
        recent(activity, "Artists", "Ann River");
    }

    @Test
    public void genreDetailListsPlaysAndAddsItsSongs() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Genres");
        assertTrue(Ui.texts(Ui.see(activity, "Rock")).containsAll(List.of("Pop", "2 songs", "Rock")));
        Host.tap(Ui.screen(activity), "Rock");
        assertTrue(Ui.texts(Ui.see(activity, "Last Train")).containsAll(List.of("Rock", "2 songs", "07:00", "Blue Hour")));
        detailActions(activity, "Blue Hour", "Last Train");
    }

    @Test
    public void folderDetailListsPlaysAndAddsItsSongs() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Folders");
        // Folders are listed Jazz then Rock, each with its song count and total length.
        assertEquals(List.of("Jazz", "2 songs", "06:30", "Rock", "2 songs", "06:20"), Ui.texts(Ui.see(activity, "Jazz").findViewById(R.id.rcv_folder)));
        Host.tap(Ui.screen(activity), "Jazz");
        assertEquals(List.of("City Rain", "Bob Lane", "Last Train", "Bob Lane"), Ui.texts(Ui.see(activity, "Last Train").findViewById(R.id.rcv_song)));
        detailActions(activity, "City Rain", "Last Train");
    }

    /** The detail screen's option sheet: add to playing queues its songs, add to playlist opens the dialog, play all plays them. */
    private static void detailActions(MainPlayersActivity activity, String... songs) throws Exception {
        // Add to playing queues the songs without starting one, so the current song stays null.
        // The dialog opened by Add to playlist is closed with its close icon, and Play all keeps
        // the same queue but starts the first song. The queue must be empty on entry for the
        // equality checks to hold.
        View option = Ui.screen(activity).findViewById(R.id.imv_toolbar_option);
        Ui.sheet(option, "Add to playing");
        assertEquals(List.of(songs), Ui.queue(activity));
        assertNull(activity.getCurrentSong());
        Ui.sheet(option, "Add to playlist");
        Ui.dialog(activity, PlaylistAddingDialogFragment.class).findViewById(R.id.img_close).performClick();
        Ui.sheet(option, "Play all");
        assertEquals(List.of(songs), Ui.queue(activity));
        assertEquals(songs[0], activity.getCurrentSong().getTitle());
    }

    /** Back on Home (the player's back leads there) and refreshed, the recent section's tab lists the visited item. */
    private static void recent(MainPlayersActivity activity, String tab, String item) throws Exception {
        // Back leads to home; the pull reloads the recent section before the tab is opened.
        activity.onBackPressed();
        Host.settle(1000);
        Ui.pull(Ui.screen(activity).findViewById(R.id.swipeRefresh));
        Host.settle(1000);
        Host.tap(Ui.screen(activity), tab);
        View recent = Ui.screen(activity).findViewById(R.id.rcv_child);
        // Polls up to 50 times, 100 ms apart, for the item to appear.
        for (int i = 0; i < 50 && !Ui.texts(recent).contains(item); i++) Host.settle(100);
        assertTrue(Ui.texts(recent).contains(item));
    }
}
