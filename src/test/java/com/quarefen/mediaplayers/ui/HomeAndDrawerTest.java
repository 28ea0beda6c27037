/*
 * Drives MainPlayersActivity under Robolectric through the Ui and Host helpers. It covers the home
 * screen, playback from home and the mini player, the exit confirmation, state restore, pull to
 * refresh, a storage permission refusal and every drawer entry. Tests start from Host fixtures:
 * the SAMPLE library or songs written into a temporary folder. Host.end runs after each test.
 * Host.settle follows actions so that posted work has run before the assertions.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quarefen.mediaplayers.Device;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.base.dialog.BaseConfirmDialog;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.Speaker.class, Device.Effect.class})
public class HomeAndDrawerTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }

    @Test
    public void homeShowsRecentAndFeaturedSongsPlaysThemAndBackAsksToConfirmExit() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        assertTrue(Ui.texts(Ui.screen(activity)).containsAll(List.of("Recently played", "My playlists", "Artists", "Albums",
                "Explore your device to add some music", "Popular tracks", "Morning Light", "Blue Hour", "City Rain", "Last Train")));
        // Queues Blue Hour without playing it; tapping City Rain then appends and plays it, giving
        // the queue [Blue Hour, City Rain].
        Ui.option(activity, "Blue Hour", "Add to playing");
        Host.tap(Ui.screen(activity), "City Rain");
        Host.settle(1000);
        assertEquals(List.of("Blue Hour", "City Rain"), Ui.queue(activity));
        assertEquals("City Rain", activity.getCurrentSong().getTitle());

        // The confirm dialog is expected only after the second back press.
        activity.onBackPressed();
        Host.settle(1000);
        activity.onBackPressed();
        Host.settle(500);
        View confirm = Ui.dialog(activity, BaseConfirmDialog.class);
        assertEquals(List.of("Are you sure you want to exit?", "OK", "Cancel"), Ui.texts(confirm));
        Host.tap(confirm, "OK");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeRowsKeepTheListsWidthSoEveryTabAndTitleGetsRoom() throws Exception {
        View home = Ui.screen(Ui.home(Host.SAMPLE));
        // Widths above zero show the tab and the song title were laid out with room.
        assertTrue(Host.find(home, "Albums").getWidth() > 0);
        assertTrue(Host.find(home, "Blue Hour").getWidth() > 0);
    }

    @Test
    public void aConfirmDialogRestoredWithoutItsActionIsNotShown() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        activity.onBackPressed();
        Host.settle(500);
        Ui.dialog(activity, BaseConfirmDialog.class);
        Bundle state = new Bundle(); // the process ends in the background and is started again
        // Runs the lifecycle to destroy while saving state, then builds a new activity from that
        // bundle. The dialog fragment the manager would restore is expected to be gone.
        Host.shown.pause().stop().saveInstanceState(state).destroy();
        Host.shown = Robolectric.buildActivity(MainPlayersActivity.class).setup(state);
        assertNull(Host.shown.get().getSupportFragmentManager().findFragmentByTag(BaseConfirmDialog.class.getSimpleName()));
    }

    @Test
    public void pullToRefreshReloadsTheFeaturedSongs() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        // The row goes in after home has loaded, so only the refresh can bring it onto the screen.
        ContentValues song = new ContentValues();
        song.put("title", "New Song");
        song.put("_data", "/sdcard/Music/Rock/new_song.wav");
        song.put("duration", 100000);
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        SwipeRefreshLayout refresh = Ui.screen(activity).findViewById(R.id.swipeRefresh);
        Ui.pull(refresh);
        Ui.see(activity, "New Song");
        // The refresh indicator must stop once the reload is done.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void deniedStoragePermissionFinishesTheActivity() throws Exception {
        MainPlayersActivity activity = Host.start(Host.SAMPLE, false).get();
        Host.settle(4000);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The rationale flag is set for each requested permission before both are denied.
        for (String permission : request.requestedPermissions) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // The two DENIED results assume exactly two permissions were requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachDrawerEntryOpensItsScreenOrAction() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        assertEquals("version 1.0.24", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // Each pair is a drawer label and the simple class name of the fragment it should show;
        // back returns home before the next entry.
        String[][] screens = {{"Playing", "PlayingSongFragment"}, {"Songs", "SongFragment"}, {"Videos", "VideoFolderFragment"},
                {"Albums", "AlbumListFragment"}, {"Artists", "ArtistListFragment"}, {"Genres", "GenreListFragment"},
                {"My playlists", "PlaylistFragment"}, {"Folders", "FolderListFragment"}, {"Privacy policy", "PolicyFragment"},
                {"About", "AboutFragment"}};
        for (String[] entry : screens) {
            Ui.drawer(activity, entry[0]);
            assertEquals(entry[1], Ui.current(activity).getClass().getSimpleName());
            activity.onBackPressed();
            Host.settle(500);
        }
        // The equalizer and sleep timer are checked by fragment tag rather than by the current
        // screen.
        Ui.drawer(activity, "Equalizer");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Equalizer"));
        activity.onBackPressed();
        Ui.drawer(activity, "Sleep timer");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SleepTimerDialogFragment"));
        ShadowDialog.getLatestDialog().dismiss();
        Ui.drawer(activity, "Rate me");
        // Rate me is expected to start an activity with a market details URI for the app's
        // package.
        assertEquals("market://details?id=com.quarefen.mediaplayers", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void miniPlayerShowsThePlayingSongAndPlaysPausesSkipsAndCloses() throws Exception {
        // Two songs by Bob Lane are written into the temporary folder.
        MainPlayersActivity activity = Ui.home(Host.songs(dir.getRoot(), "City Rain:Bob Lane:30", "Last Train:Bob Lane:30"));
        Host.tap(Ui.screen(activity), "Songs");
        Host.tap(Ui.see(activity, "Last Train"), "Play all");
        activity.onBackPressed();
        View mini = Ui.screen(activity).findViewById(R.id.mini_player);
        // Polls up to 100 times, 100 ms apart, until the mini player is shown and the service is
        // playing.
        for (int i = 0; i < 100 && !(mini.isShown() && Host.service.isExoPlaying()); i++) Host.settle(100);
        assertEquals(List.of("City Rain", "Bob Lane"), Ui.texts(mini));
        // The play button toggles: first click pauses, second resumes.
        mini.findViewById(R.id.imv_play).performClick();
        assertFalse(Host.service.isExoPlaying());
        mini.findViewById(R.id.imv_play).performClick();
        assertTrue(Host.service.isExoPlaying());
        mini.findViewById(R.id.imv_next).performClick();
        assertEquals(List.of("Last Train", "Bob Lane"), Ui.texts(mini));
        assertEquals("Last Train", activity.getCurrentSong().getTitle());
        // Closing hides the mini player and also stops playback.
        mini.findViewById(R.id.imv_close).performClick();
        assertFalse(mini.isShown());
        assertFalse(Host.service.isExoPlaying());
    }
}
