/*
 * Checks the features around playback. These are video folders and the video player, the privacy
 * policy and About screens, rating and sharing, setting a ringtone with and without the
 * write-settings grant, and the ad slots, which stay empty. writeSettings prepares the
 * write-settings state before the activity starts, and playing reads the URI of the player's
 * current media item. The qualifier gives a 1000dp-tall screen.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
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
@Config(qualifiers = "h1000dp")
public class SideJobsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }

    private static void writeSettings(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // With the app op at MODE_DEFAULT, the write-settings check falls back to the permission,
        // which is granted only when asked for.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
    }

    private static Uri playing(Player player) {
        return player.getCurrentMediaItem().playbackProperties.uri;
    }

    @Test
    public void videoFoldersOpenThePlayerWhichSkipsWithinTheFolderAndGoesFullscreen() throws Exception {
        // The media list is a CSV whose header names the columns; each video row gets id i + 1,
        // its file name as title and display name, its path and a duration of 200.
        StringBuilder csv = new StringBuilder("table,_id,title,_display_name,_data,duration\n");
        String[] videos = {"Trip/Beach", "Trip/Mountain", "Party/Birthday"};
        for (int i = 0; i < videos.length; i++) {
            // The parent directory is what the Videos screen groups by, so Beach and Mountain fall
            // under Trip and Birthday under Party.
            File file = new File(dir.getRoot(), videos[i] + ".wav");
            file.getParentFile().mkdirs();
            Host.writeWav(file, 1600);
            String name = file.getName().replace(".wav", "");
            csv.append(String.join(",", "video", "" + (i + 1), name, name, file.getPath(), "200")).append('\n');
        }
        File list = dir.newFile("videos.csv");
        Files.write(list.toPath(), csv.toString().getBytes());
        MainPlayersActivity activity = Ui.home(list.getPath());

        Ui.drawer(activity, "Videos");
        assertTrue(Ui.texts(Ui.see(activity, "Trip")).containsAll(List.of("Trip", "Party")));
        Host.tap(Ui.screen(activity), "Trip");
        Host.settle(1000);
        View player = Ui.screen(activity);
        assertTrue(Ui.texts(player).containsAll(List.of("Trip", "Beach", "Mountain")));
        assertFalse(Ui.texts(player).contains("Birthday"));
        Player exo = ((PlayerView) player.findViewById(R.id.pv_video)).getPlayer();
        // Video URIs are the media store base plus the row id, 1 for Beach and 2 for Mountain.
        Uri beach = Uri.parse("content://media/external/video/media/1");
        Uri mountain = Uri.parse("content://media/external/video/media/2");
        assertEquals(beach, playing(exo));
        // The first video is loaded but does not play until the user moves.
        assertFalse(exo.getPlayWhenReady());

        // Previous at the first video and next at the last keep the current item; only an actual
        // move starts playback.
        player.findViewById(R.id.imv_prev_video).performClick();
        assertEquals(beach, playing(exo));
        player.findViewById(R.id.imv_next_video).performClick();
        assertEquals(mountain, playing(exo));
        assertTrue(exo.getPlayWhenReady());
        player.findViewById(R.id.imv_next_video).performClick();
        assertEquals(mountain, playing(exo));
        player.findViewById(R.id.imv_prev_video).performClick();
        assertEquals(beach, playing(exo));
        // Waits up to 500 rounds of 200 ms for Beach to end and the player to advance to Mountain
        // on its own.
        for (int i = 0; i < 500 && playing(exo).equals(beach); i++) Host.settle(200);
        assertEquals(mountain, playing(exo));

        // The fullscreen button toggles between landscape and portrait orientation requests.
        player.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        assertTrue(exo.getPlayWhenReady());
        // Pausing and stopping the shown activity stops the player; restarting and resuming then
        // puts the lifecycle back.
        Host.shown.pause().stop();
        assertFalse(exo.getPlayWhenReady());
        Host.shown.restart().resume();
    }

    @Test
    public void policyLoadsFromAssetsAndAboutShowsTheVersionAndOpensIt() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Privacy policy");
        String policy = "file:///android_asset/policy/policy_en.html";
        // The asset must exist and be non-empty, and the web view must have loaded it by its
        // android_asset URL.
        assertTrue(activity.getAssets().open("policy/policy_en.html").available() > 0);
        assertEquals(policy, shadowOf((WebView) Ui.screen(activity).findViewById(R.id.wv_policy)).getLastLoadedUrl());

        Ui.screen(activity).findViewById(R.id.imv_left).performClick();
        Host.settle(1000);
        Ui.drawer(activity, "About");
        // About lists the app version and links to the same policy page.
        assertTrue(Ui.texts(Ui.screen(activity)).contains("version 1.0.24"));
        Host.tap(Ui.screen(activity), "Privacy policy");
        Host.settle(1000);
        assertEquals(policy, shadowOf((WebView) Ui.screen(activity).findViewById(R.id.wv_policy)).getLastLoadedUrl());
    }

    @Test
    public void rateOpensTheStoreAndShareSendsTheSongFile() throws Exception {
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.drawer(activity, "Rate me");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store page for the app's package through a market URL.
        assertEquals("market://details?id=com.quarefen.mediaplayers", rate.getDataString());

        Ui.option(activity, "Morning Light", "Share");
        // Sharing wraps an audio ACTION_SEND intent in a chooser. The intent carries the song's
        // media store URI, id 1 for Morning Light.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        assertEquals(Uri.parse("content://media/external/audio/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setRingtoneAsksForWriteSettingsWhenMissing() throws Exception {
        writeSettings(false);
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.option(activity, "Morning Light", "Set as ringtone");
        // Without the grant, the app sends the user to the write-settings screen and leaves the
        // default ringtone unset.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setRingtoneMakesTheSongTheDefaultRingtone() throws Exception {
        writeSettings(true);
        MainPlayersActivity activity = Ui.home(Host.SAMPLE);
        Ui.option(activity, "City Rain", "Set as ringtone");
        // With the grant, City Rain's media store URI, id 3 in the sample, becomes the default
        // ringtone.
        assertEquals(Uri.parse("content://media/external/audio/media/3"),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void adsNeverFillAndTheScreensShowNone() throws Exception {
        ActivityController<MainPlayersActivity> controller = Host.start(Host.SAMPLE, true);
        Host.settle(4000);
        // A pause and resume cycle gives ad loading another pass before the checks.
        controller.pause().resume();
        Host.settle(500);
        MainPlayersActivity activity = controller.get();
        ViewGroup footer = activity.findViewById(R.id.banner_footer);
        // The banner footer stays hidden with no ad view inside, and the activity holds no native
        // ad.
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(0, ((ViewGroup) footer.getChildAt(0)).getChildCount());
        assertNull(activity.getNativeAd());
        ViewGroup rows = Ui.screen(activity).findViewById(R.id.rv_home);
        NativeAdView ad = null;
        // Scans the home rows for the native ad row, keeping the last one found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof NativeAdView) ad = (NativeAdView) rows.getChildAt(i);
        }
        // The ad row hides its content and shows no text.
        assertEquals(View.GONE, ad.getChildAt(0).getVisibility());
        assertTrue(Ui.texts(ad).isEmpty());
    }
}
