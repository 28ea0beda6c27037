/*
 * Drives the main activity through a whole playback session. Songs are queued and played, and the
 * foreground notification's actions are fed back into the service. The playing and recently played
 * lists are then checked in the repository. Finally the activity is torn down and started again,
 * to see the queue and the last track return with its position. fire stands in for the system by
 * taking the service intent a notification PendingIntent starts and handing it to onStartCommand;
 * ids reads a playlist's song ids back from storage, and title reads the service's current song.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.view.View;
import android.widget.SeekBar;
import com.android.player.model.ASong;
import com.quarefen.mediaplayers.Device;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository;
import com.quarefen.mediaplayers.data.model.DataItem;
import com.quarefen.mediaplayers.data.model.Playlist;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Speaker.class)
public class PlaybackTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }
    /**
     * Robolectric's application, whose shadow records the started services, started activities and
     * bound connections the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The system delivers the notification action to the service. */
    private void fire(PendingIntent action) throws Exception {
        // Clearing first makes getNextStartedService return the intent from this send and not an
        // earlier one; Robolectric records a service start without running it, so the intent is
        // handed to the service by hand.
        shadowOf(app).clearStartedServices();
        action.send();
        Host.service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        Host.settle(300);
    }

    /** The song ids of the named playlist, or of the "playing" one. */
    static List<Long> ids(PlaylistRepository playlists, String name) {
        // A null name reads the playing queue, any other name the stored playlists; subscribing on
        // the io scheduler and calling blockingGet turns the query into a plain synchronous
        // result.
        List<Playlist> all = (name == null ? playlists.getAllPlaylistPlaying() : playlists.getAllPlaylist()).subscribeOn(Schedulers.io()).blockingGet();
        // findFirst().get() throws when no playlist has the name, and sorting the ids makes the
        // comparison ignore queue order.
        return all.stream().filter(p -> name == null || name.equals(p.getPlaylistName())).findFirst().get()
                .getSongs().stream().map(DataItem::getId).sorted().collect(Collectors.toList());
    }

    private static String title() {
        ASong song = Host.service.getCurrentSong();
        // Null when the service has no current song, so assertions can compare the title directly.
        return song == null ? null : song.getTitle();
    }

    @Test
    public void theServicePlaysOnNotifiesKeepsThePlaylistsAndTheLastTrackComesBack() throws Exception {
        // The third field of each spec is a length; 30 shows as 00:30 in the player later, so
        // Morning Light at 2 ends within the settle and the queue moves on to City Rain, as the
        // following assertion expects.
        String media = Host.songs(dir.getRoot(), "Morning Light:Ann River:2", "City Rain:Bob Lane:30", "Last Train:Bob Lane:30");
        ActivityController<MainPlayersActivity> controller = Host.start(media, true);
        MainPlayersActivity activity = controller.get();
        Host.settle(4000);
        Ui.option(activity, "City Rain", "Add to playing");
        Ui.option(activity, "Last Train", "Add to playing");
        Host.tap(Ui.screen(activity), "Morning Light");
        assertEquals("Morning Light", title());
        Ui.see(activity, "City Rain");
        assertEquals("City Rain", title());

        Notification notification = shadowOf(Host.service).getLastForegroundNotification();
        assertEquals("City Rain", notification.extras.getString(Notification.EXTRA_TITLE));
        // The assertions pin the action order: index 2 moves to the next song, 0 back to the
        // previous one, and 1 toggles play and pause.
        fire(notification.actions[2].actionIntent);
        assertEquals("Last Train", title());
        fire(notification.actions[0].actionIntent);
        assertEquals("City Rain", title());
        fire(notification.actions[2].actionIntent);
        // Back on Last Train, the extra settle lets its position advance before the pause, so the
        // saved seek progress is above zero.
        Host.settle(2500);
        fire(notification.actions[1].actionIntent);
        assertFalse(Host.service.isExoPlaying());
        // The content intent opens the activity with the current song in EXTRA_DATA.
        notification.contentIntent.send();
        assertEquals("Last Train", shadowOf(app).getNextStartedActivity().<ASong>getParcelableExtra("EXTRA_DATA").getTitle());

        PlaylistRepository playlists = activity.getViewModel().getPlaylistRepository();
        // All three songs sit in the playing queue and, each having been played, in the recently
        // played list.
        assertEquals(List.of(1L, 2L, 3L), ids(playlists, null));
        assertEquals(List.of(1L, 2L, 3L), ids(playlists, PlaylistRepository.RECENTLY_PLAYED));

        SeekBar seek = Ui.screen(activity).findViewById(R.id.sb_audio);
        int saved = seek.getProgress();
        assertTrue(saved > 0);
        // Tearing the activity down must leave no bound service connection behind.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        // A fresh start on the same media checks that the queue and the last track are read back
        // from storage.
        activity = Host.start(media, true).get();
        Host.settle(4000);
        assertEquals(List.of("City Rain", "Last Train", "Morning Light"), Ui.queue(activity));
        Host.tap(Ui.screen(activity), "Songs");
        Host.settle(1000);
        Ui.screen(activity).findViewById(R.id.imv_left).performClick();
        Host.settle(1000);
        Ui.screen(activity).findViewById(R.id.mini_player).performClick();
        Host.settle(500);
        View player = Ui.screen(activity);
        // The restored player shows Last Train at 00:01 of 00:30 before playback resumes.
        assertEquals(List.of("Last Train", "Bob Lane", "00:01", "00:30"), Ui.texts(player));
        player.findViewById(R.id.imv_play).performClick();
        Host.settle(1500);
        assertEquals("Last Train", title());
        // Pressing play continues from the saved position, so the progress ends beyond it.
        assertTrue(((SeekBar) player.findViewById(R.id.sb_audio)).getProgress() > saved);
    }
}
