/*
 * Exercises the full player screen for one playing song: its labels, seeking, play and pause, and
 * the loop, favourite, share and add-to-playlist buttons. It then checks next and previous over a
 * two-song queue. The helpers read a TextView's text, read which drawable resource an ImageView
 * was inflated from, and click a view and then settle. click returns the same screen, so a click
 * and a read can be chained in one assertion.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.quarefen.mediaplayers.Device;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import com.quarefen.mediaplayers.ui.players.PlayersFragment;
import com.quarefen.mediaplayers.ui.playing.PlayingSongFragment;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Speaker.class)
public class PlayerScreenTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int icon(View screen, int id) {
        // Robolectric's shadow drawable keeps the resource id it was created from, so icons
        // compare as R.drawable constants.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static View click(View screen, int id, long millis) throws InterruptedException {
        screen.findViewById(id).performClick();
        Host.settle(millis);
        return screen;
    }

    @Test
    public void thePlayerShowsAndControlsThePlayingSong() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.songs(dir.getRoot(), "Morning Light:Ann River:30", "City Rain:Bob Lane:30"));
        Host.tap(Ui.screen(activity), "City Rain");
        Host.settle(1500);
        assertTrue(Ui.current(activity) instanceof PlayersFragment);
        View player = Ui.screen(activity);
        assertEquals("City Rain", text(player, R.id.tv_name));
        assertEquals("Bob Lane", text(player, R.id.tv_artist));
        assertEquals("00:30", text(player, R.id.tv_total_time));
        SeekBar seek = player.findViewById(R.id.sb_audio);
        // The listener's start and stop calls wrap setProgress the way a user drag would; 20000
        // works as milliseconds, since after the seek the current time reads 00:2x of a 00:30
        // song.
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        seek.setProgress(20000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Host.settle(1500);
        assertTrue(seek.getProgress() >= 20000);
        assertTrue(text(player, R.id.tv_current_time).startsWith("00:2"));

        // A click while playing pauses and swaps in the play icon; the second click resumes and
        // shows the pause icon.
        click(player, R.id.imv_play, 100);
        assertFalse(Host.service.isExoPlaying());
        assertEquals(R.drawable.ic_play_white, icon(player, R.id.imv_play));
        click(player, R.id.imv_play, 500);
        assertTrue(Host.service.isExoPlaying());
        assertEquals(R.drawable.ic_pause_1, icon(player, R.id.imv_play));

        // Three clicks walk the loop button through no loop, loop one and loop all.
        assertEquals(R.drawable.ic_no_loop, icon(click(player, R.id.imv_loop, 0), R.id.imv_loop));
        assertEquals(R.drawable.ic_loop_one, icon(click(player, R.id.imv_loop, 0), R.id.imv_loop));
        assertEquals(R.drawable.ic_loop_all, icon(click(player, R.id.imv_loop, 0), R.id.imv_loop));

        assertEquals(R.drawable.ic_fav_selected, icon(click(player, R.id.imv_fav, 500), R.id.imv_fav));
        // The favourite is checked in storage under id 2, City Rain, the second song given to
        // Host.songs.
        assertTrue(Single.fromCallable(() -> activity.getViewModel().getPlaylistRepository().isFav(2)).subscribeOn(Schedulers.io()).blockingGet());

        click(player, R.id.imv_share, 0);
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Adding to a playlist opens the dialog, which is found by its class name used as the tag
        // and dismissed unused.
        click(player, R.id.imv_add_playlist, 300);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PlaylistAddingDialogFragment.class.getSimpleName())).dismiss();

        click(player, R.id.imv_back, 500);
        // Queueing Morning Light after City Rain gives next and previous a second song to move
        // between.
        Ui.option(activity, "Morning Light", "Add to playing");
        Ui.screen(activity).findViewById(R.id.mini_player).performClick();
        Host.settle(500);
        player = Ui.screen(activity);
        assertEquals("City Rain", text(player, R.id.tv_name));
        assertEquals("Morning Light", text(click(player, R.id.imv_next, 300), R.id.tv_name));
        assertEquals("City Rain", text(click(player, R.id.imv_prev, 300), R.id.tv_name));

        // The playlist button leaves the player for the playing queue screen.
        click(player, R.id.imv_playlist, 500);
        assertTrue(Ui.current(activity) instanceof PlayingSongFragment);
    }
}
