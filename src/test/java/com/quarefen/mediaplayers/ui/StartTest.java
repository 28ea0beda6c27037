/*
 * Robolectric tests of app start. The activity first shows the splash with its version text. Once
 * time has been let pass, the same container holds Home. Home lists the songs of the sample media,
 * or shows its no-data view and only its headings when no media is given.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.ui.home.HomeFragment;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import com.quarefen.mediaplayers.ui.splash.SplashFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit runs this after every test, whether it passed or failed, so each test starts from its
     * own Host.start.
     */
    @After
    public void end() {
        Host.end();
    }

    @Test
    public void splashShowsTheVersionThenHomeListsTheSongs() throws Exception {
        // The splash is checked right after start, before any time is let pass, because later the
        // container holds Home instead.
        MainPlayersActivity activity = Host.start(Host.SAMPLE, true).get();
        Fragment splash = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(splash instanceof SplashFragment);
        assertEquals("version 1.0.24", ((TextView) splash.requireView().findViewById(R.id.tv_version)).getText().toString());

        // Letting 4000 ms settle is, as this test shows, enough for the splash to hand the
        // container to Home.
        Host.settle(4000);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(home instanceof HomeFragment);
        // containsAll ignores order and any other texts on the screen, such as section headings.
        List<String> shown = Host.texts(home.requireView(), new ArrayList<>());
        assertTrue(shown.containsAll(List.of("Morning Light", "City Rain", "Last Train")));
    }

    @Test
    public void anEmptyMediaStoreShowsHomesNoDataView() throws Exception {
        // A null media argument gives the empty media store this test is named for.
        MainPlayersActivity activity = Host.start(null, true).get();
        Host.settle(4000);
        View home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_no_data).getVisibility());
        // The whole list is compared, so the headings must come in this order, with no song or
        // album text among them.
        assertEquals(List.of("Recently played", "My playlists", "Artists", "Albums", "Explore your device to add some music",
                "Popular tracks", "Songs"), Host.texts(home, new ArrayList<>()));
    }
}
