package com.quarefen.mediaplayers;

import androidx.fragment.app.Fragment;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: mvn -B -q test -Dtest=StartApp [-Dmedia=path/to/media.csv]
 * (the media list defaults to the sample), then prints the screen shown after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainPlayersActivity activity = Host.start(System.getProperty("media", Host.SAMPLE), true).get();
        // Four seconds of emulated time, in 40 steps of 100 ms, pass before the screen is read.
        Host.settle(4000);
        // The screen is the fragment in fl_container. If none is there, getClass throws.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Host.texts(screen.requireView(), new ArrayList<>())) System.out.println("  " + text);
    }
}
