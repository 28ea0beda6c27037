/*
 * Fills the playing queue from the song picker. It then checks that the queue screen marks the
 * playing song, jumps to a tapped song and removes one. Playing and liking are done from row
 * option sheets, and finally everything is cleared. marked reads a row's activated state, which is
 * how the queue shows the current song.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.quarefen.mediaplayers.Device;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import com.quarefen.mediaplayers.ui.players.PlayersFragment;
import com.quarefen.mediaplayers.ui.song.SongFragment;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Speaker.class)
public class PlayingQueueTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }

    private static boolean marked(MainPlayersActivity activity, String title) {
        return Ui.row(Ui.screen(activity), title).isActivated();
    }

    @Test
    public void theQueueMarksThePlayingSongJumpsRemovesAndClears() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.songs(dir.getRoot(), "Morning Light:Ann River:30", "City Rain:Bob Lane:30", "Last Train:Bob Lane:30"));
        Ui.drawer(activity, "Playing");
        Host.tap(Ui.see(activity, "Add songs"), "Add songs");
        assertTrue(Ui.current(activity) instanceof SongFragment);
        // Songs join the queue in tap order, not library order, as the next assertion shows.
        for (String title : new String[] {"City Rain", "Morning Light", "Last Train"}) Host.tap(Ui.see(activity, title), title);
        Ui.screen(activity).findViewById(R.id.imv_left).performClick();
        Host.settle(1000);
        assertEquals(List.of("City Rain", "Morning Light", "Last Train"), Ui.queue(activity));
        assertTrue(Ui.texts(Ui.see(activity, "3 items")).containsAll(List.of("City Rain", "Morning Light", "Last Train")));
        // Nothing plays yet, so no row is marked.
        assertFalse(marked(activity, "Morning Light"));

        // Tapping a queue row starts that song and opens the player.
        Host.tap(Ui.screen(activity), "Morning Light");
        Host.settle(500);
        assertTrue(Ui.current(activity) instanceof PlayersFragment);
        assertEquals("Morning Light", Host.service.getCurrentSong().getTitle());
        Ui.screen(activity).findViewById(R.id.imv_playlist).performClick();
        Host.settle(1000);
        assertTrue(marked(activity, "Morning Light"));
        assertFalse(marked(activity, "City Rain"));

        // Removing a song that isn't playing shrinks the list and the header count and leaves the
        // current song alone. The change also reaches the stored queue: Last Train, the third song
        // given, had id 3, so ids 1 and 2 remain.
        Ui.option(activity, "Last Train", "Remove from playing");
        assertEquals(List.of("City Rain", "Morning Light"), Ui.queue(activity));
        assertTrue(Ui.texts(Ui.see(activity, "2 items")).containsAll(List.of("City Rain", "Morning Light")));
        assertEquals("Morning Light", Host.service.getCurrentSong().getTitle());
        assertEquals(List.of(1L, 2L), PlaybackTest.ids(activity.getViewModel().getPlaylistRepository(), null));

        Ui.option(activity, "City Rain", "Play");
        assertTrue(Ui.current(activity) instanceof PlayersFragment);
        assertEquals("City Rain", Host.service.getCurrentSong().getTitle());
        Ui.screen(activity).findViewById(R.id.imv_playlist).performClick();
        Ui.option(activity, "Morning Light", "Like");
        // Index 1 of the service's list is Morning Light, because the queue is now City Rain then
        // Morning Light, so liking from the sheet must update the song object the service holds.
        assertTrue(Host.service.getCurrentSongList().get(1).isFav());

        // Clearing empties the queue, drops the current song, stops playback and shows the empty
        // view.
        Host.tap(Ui.see(activity, "Clear"), "Clear");
        Host.settle(500);
        assertTrue(Ui.queue(activity).isEmpty());
        assertNull(Host.service.getCurrentSong());
        assertFalse(Host.service.isExoPlaying());
        assertEquals(View.VISIBLE, Ui.screen(activity).findViewById(R.id.view_no_song).getVisibility());
    }
}
