/*
 * Covers user playlists against the sample library. One playlist is created, renamed, filled,
 * emptied, played and deleted. Empty and duplicate names must be refused, and the add-to-playlist
 * dialog must store songs both in a new playlist and in a chosen one. Liking and unliking must
 * feed the favourites playlist. create opens the new-playlist dialog and returns its view, and
 * save types a name and presses Save. Durations in the assertions are sums of the songs' lengths.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment;
import com.quarefen.mediaplayers.customview.dialog.PlaylistCreatingDialogFragment;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    @After
    public void end() {
        Host.end();
    }

    @Test
    public void playlistIsCreatedRenamedFilledEmptiedPlayedAndDeleted() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "My playlists");
        // Rename reuses the creating dialog, prefilled with the current name.
        save(create(activity), "Road");
        Ui.option(activity, "Road", "Rename");
        View rename = Ui.dialog(activity, PlaylistCreatingDialogFragment.class);
        assertEquals(List.of("Rename playlist", "Road", "Save", "Cancel"), Ui.texts(rename));
        save(rename, "Trip");

        Ui.option(activity, "Trip", "Add songs");
        // Each click on a song in the picker adds it to Trip.
        Ui.row(Ui.see(activity, "City Rain"), "City Rain").performClick();
        Ui.row(Ui.screen(activity), "Blue Hour").performClick();
        Host.settle(500);
        activity.onBackPressed();
        // The playlist row shows the song count and the summed length, 05:30 for the two songs.
        assertTrue(Ui.texts(Ui.see(activity, "2 songs")).containsAll(List.of("Trip", "05:30")));
        Host.tap(Ui.screen(activity), "Trip");
        assertEquals(List.of("Trip", "Play all", "2 songs", "05:30", "Blue Hour", "Ann River", "City Rain", "Bob Lane"),
                Ui.texts(Ui.see(activity, "City Rain")));
        // changedRows records which adapter positions get notified, so liking City Rain at
        // position 1 must redraw only that row.
        List<Integer> changed = Ui.changedRows(Ui.screen(activity).findViewById(R.id.rcv_song));
        Ui.option(activity, "City Rain", "Like");
        assertEquals(List.of(1), changed);
        // In the picker a second click on a song already in the playlist removes it, leaving Blue
        // Hour alone at 03:00, which puts City Rain at 02:30.
        Ui.screen(activity).findViewById(R.id.imv_add).performClick();
        Ui.row(Ui.see(activity, "City Rain"), "City Rain").performClick();
        Host.settle(500);
        activity.onBackPressed();
        assertEquals(List.of("Trip", "Play all", "1 song", "03:00", "Blue Hour", "Ann River"), Ui.texts(Ui.see(activity, "1 song")));

        activity.onBackPressed();
        Ui.see(activity, "1 song");
        // Playing the playlist replaces the queue with its one song.
        Ui.option(activity, "Trip", "Play");
        assertEquals(List.of("Blue Hour"), Ui.queue(activity));
        assertEquals("Blue Hour", activity.getCurrentSong().getTitle());
        activity.onBackPressed();
        Ui.drawer(activity, "My playlists");
        Ui.option(activity, "Trip", "Remove playlist");
        assertFalse(Ui.texts(Ui.screen(activity)).contains("Trip"));
        activity.onBackPressed();
        Ui.drawer(activity, "My playlists");
        Ui.see(activity, "0");
        // After the delete the list is reopened and polled for up to 50 rounds of 100 ms until
        // Trip no longer shows.
        for (int i = 0; i < 50 && Ui.texts(Ui.screen(activity)).contains("Trip"); i++) Host.settle(100);
        assertFalse(Ui.texts(Ui.screen(activity)).contains("Trip"));
    }

    @Test
    public void emptyAndExistingPlaylistNamesAreRefused() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "My playlists");
        save(create(activity), "Road");
        View dialog = create(activity);
        // A refused name keeps the dialog open, so the same view serves the next attempt and each
        // refusal is read from the latest toast.
        save(dialog, "");
        assertEquals("Playlist name is empty", ShadowToast.getTextOfLatestToast());
        save(dialog, "Road");
        assertEquals("Playlist name already exists", ShadowToast.getTextOfLatestToast());
        Host.tap(dialog, "Cancel");
        // Only one Road exists after both refusals and the cancel.
        assertEquals(1, Ui.texts(Ui.screen(activity).findViewById(R.id.rcv_playlist)).stream().filter("Road"::equals).count());
    }

    @Test
    public void addToPlaylistDialogStoresSongsInANewOrAChosenPlaylist() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Albums");
        Host.tap(Ui.see(activity, "Night Roads"), "Night Roads");
        Ui.see(activity, "City Rain");
        // The album's toolbar sheet adds all its songs at once; typing a name into the dialog and
        // pressing Create makes a new playlist holding them.
        Ui.sheet(Ui.screen(activity).findViewById(R.id.imv_toolbar_option), "Add to playlist");
        View dialog = Ui.dialog(activity, PlaylistAddingDialogFragment.class);
        ((EditText) dialog.findViewById(R.id.edt_playlist_name)).setText("Night");
        Host.tap(dialog, "Create");
        Host.settle(1000);
        activity.onBackPressed();
        activity.onBackPressed();

        Ui.drawer(activity, "Songs");
        Ui.option(activity, "Morning Light", "Add to playlist");
        Host.settle(1000);
        dialog = Ui.dialog(activity, PlaylistAddingDialogFragment.class);
        // The dialog lists Night with the album's two songs at 06:30; tapping it adds Morning
        // Light, taking Night to three songs and 09:50.
        assertTrue(Ui.texts(dialog).containsAll(List.of("Night", "2 songs", "06:30")));
        Host.tap(dialog, "Night");
        Host.settle(1000);
        activity.onBackPressed();
        Ui.drawer(activity, "My playlists");
        assertTrue(Ui.texts(Ui.see(activity, "3 songs")).containsAll(List.of("Night", "09:50")));
    }

    @Test
    public void likeAndUnlikeFromOptionSheetsFollowTheFavourites() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Songs");
        // Each like or unlike redraws position 3 of the song list, and nothing else is recorded.
        List<Integer> changed = Ui.changedRows(Ui.see(activity, "Last Train").findViewById(R.id.rcv_song));
        Ui.option(activity, "Morning Light", "Like");
        Ui.option(activity, "Morning Light", "Unlike");
        assertEquals(List.of(3, 3), changed);
        Ui.option(activity, "Last Train", "Like");
        Ui.option(activity, "City Rain", "Like");
        Ui.option(activity, "City Rain", "Unlike");
        activity.onBackPressed();
        // Of the three liked songs only Last Train stays liked, so the favourites playlist counts
        // one song and lists just it.
        Ui.drawer(activity, "My playlists");
        assertEquals("1 song", ((TextView) Ui.see(activity, "1 song").findViewById(R.id.tv_fav_song_number)).getText().toString());
        Ui.screen(activity).findViewById(R.id.imv_fav_playlist).performClick();
        assertEquals(List.of("Last Train", "Bob Lane"), Ui.texts(Ui.see(activity, "Last Train").findViewById(R.id.rcv_song)));
    }

    private static View create(MainPlayersActivity activity) throws Exception {
        Host.tap(Ui.see(activity, "Create new playlist"), "Create new playlist");
        Host.settle(100);
        return Ui.dialog(activity, PlaylistCreatingDialogFragment.class);
    }

    private static void save(View dialog, String name) throws Exception {
        ((EditText) dialog.findViewById(R.id.edt_playlist_name)).setText(name);
        Host.tap(dialog, "Save");
        Host.settle(1000);
    }
}
