/*
 * Opens the equalizer from the drawer while a song is playing, then checks that moving a band
 * slider sets that band's level on the playback service's Equalizer. Device.Speaker and
 * Device.Effect are registered as Robolectric shadows, and Host.end runs after the test.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;

import android.media.audiofx.Equalizer;
import android.view.ViewGroup;
import android.widget.SeekBar;
import com.bullhead.equalizer.EqualizerFragment;
import com.quarefen.mediaplayers.Device;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.Speaker.class, Device.Effect.class})
public class EqualizerTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }

    @Test
    public void theDrawerOpensTheEqualizerWhoseSlidersSetTheBandLevels() throws Exception {
        MainPlayersActivity activity = Ui.playing(dir.getRoot());
        Ui.drawer(activity, "Equalizer");
        ViewGroup bands = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
        assertEquals(EqualizerFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass());
        Equalizer equalizer = Host.service.equalizerContainer();
        // The fragment root's sixth child is taken to be band 2's slider.
        SeekBar band2 = (SeekBar) bands.getChildAt(5);
        band2.setProgress(2400);
        // Progress 2400 is expected to give band 2 a level of 900.
        assertEquals(900, equalizer.getBandLevel((short) 2));
    }
}
