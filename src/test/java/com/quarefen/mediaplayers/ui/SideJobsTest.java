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
import android.widget.TextView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SideJobsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }

    private static MainPlayersActivity home(String media) throws Exception {
        MainPlayersActivity activity = Host.start(media, true).get();
        Host.settle(4000);
        return activity;
    }

    private static View screen(MainPlayersActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
    }

    private static void drawer(MainPlayersActivity activity, String entry) throws Exception {
        screen(activity).findViewById(R.id.imv_left).performClick();
        Host.settle(1000);
        Host.tap(activity.findViewById(R.id.rcv_menu), entry);
        Host.settle(2000);
    }

    private static void songOption(MainPlayersActivity activity, String song, String row) throws InterruptedException {
        View view = find(screen(activity), song);
        while (view.findViewById(R.id.imv_option) == null) view = (View) view.getParent();
        view.findViewById(R.id.imv_option).performClick();
        Host.settle(300);
        Host.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void writeSettings(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
    }

    private static Uri playing(Player player) {
        return player.getCurrentMediaItem().playbackProperties.uri;
    }

    @Test
    public void videoFoldersOpenThePlayerWhichSkipsWithinTheFolderAndGoesFullscreen() throws Exception {
        StringBuilder csv = new StringBuilder("table,_id,title,_display_name,_data,duration\n");
        String[] videos = {"Trip/Beach", "Trip/Mountain", "Party/Birthday"};
        for (int i = 0; i < videos.length; i++) {
            File file = new File(dir.getRoot(), videos[i] + ".wav");
            file.getParentFile().mkdirs();
            Host.writeWav(file, 1600);
            String name = file.getName().replace(".wav", "");
            csv.append(String.join(",", "video", "" + (i + 1), name, name, file.getPath(), "200")).append('\n');
        }
        File list = dir.newFile("videos.csv");
        Files.write(list.toPath(), csv.toString().getBytes());
        MainPlayersActivity activity = home(list.getPath());

        drawer(activity, "Videos");
        assertTrue(Host.texts(screen(activity), new ArrayList<>()).containsAll(List.of("Trip", "Party")));
        Host.tap(screen(activity), "Trip");
        Host.settle(1000);
        View player = screen(activity);
        assertTrue(Host.texts(player, new ArrayList<>()).containsAll(List.of("Trip", "Beach", "Mountain")));
        assertFalse(Host.texts(player, new ArrayList<>()).contains("Birthday"));
        Player exo = ((PlayerView) player.findViewById(R.id.pv_video)).getPlayer();
        Uri beach = Uri.parse("content://media/external/video/media/1");
        Uri mountain = Uri.parse("content://media/external/video/media/2");
        assertEquals(beach, playing(exo));
        assertFalse(exo.getPlayWhenReady());

        player.findViewById(R.id.imv_prev_video).performClick();
        assertEquals(beach, playing(exo));
        player.findViewById(R.id.imv_next_video).performClick();
        assertEquals(mountain, playing(exo));
        assertTrue(exo.getPlayWhenReady());
        player.findViewById(R.id.imv_next_video).performClick();
        assertEquals(mountain, playing(exo));
        player.findViewById(R.id.imv_prev_video).performClick();
        assertEquals(beach, playing(exo));
        for (int i = 0; i < 500 && playing(exo).equals(beach); i++) Host.settle(200);
        assertEquals(mountain, playing(exo));

        player.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.findViewById(R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void policyLoadsFromAssetsAndAboutShowsTheVersionAndOpensIt() throws Exception {
        MainPlayersActivity activity = home(Host.SAMPLE);
        drawer(activity, "Privacy policy");
        String policy = "file:///android_asset/policy/policy_en.html";
        assertTrue(activity.getAssets().open("policy/policy_en.html").available() > 0);
        assertEquals(policy, shadowOf((WebView) screen(activity).findViewById(R.id.wv_policy)).getLastLoadedUrl());

        screen(activity).findViewById(R.id.imv_left).performClick();
        Host.settle(1000);
        drawer(activity, "About");
        assertTrue(Host.texts(screen(activity), new ArrayList<>()).contains("version 1.0.24"));
        Host.tap(screen(activity), "Privacy policy");
        Host.settle(1000);
        assertEquals(policy, shadowOf((WebView) screen(activity).findViewById(R.id.wv_policy)).getLastLoadedUrl());
    }

    @Test
    public void rateOpensTheStoreAndShareSendsTheSongFile() throws Exception {
        MainPlayersActivity activity = home(Host.SAMPLE);
        drawer(activity, "Rate me");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.quarefen.mediaplayers", rate.getDataString());

        songOption(activity, "Morning Light", "Share");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        assertEquals(Uri.parse("content://media/external/audio/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setRingtoneAsksForWriteSettingsWhenMissing() throws Exception {
        writeSettings(false);
        MainPlayersActivity activity = home(Host.SAMPLE);
        songOption(activity, "Morning Light", "Set as ringtone");
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setRingtoneMakesTheSongTheDefaultRingtone() throws Exception {
        writeSettings(true);
        MainPlayersActivity activity = home(Host.SAMPLE);
        songOption(activity, "City Rain", "Set as ringtone");
        assertEquals(Uri.parse("content://media/external/audio/media/3"),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void adsNeverFillAndTheScreensShowNone() throws Exception {
        ActivityController<MainPlayersActivity> controller = Host.start(Host.SAMPLE, true);
        Host.settle(4000);
        controller.pause().resume();
        Host.settle(500);
        MainPlayersActivity activity = controller.get();
        ViewGroup footer = activity.findViewById(R.id.banner_footer);
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(0, ((ViewGroup) footer.getChildAt(0)).getChildCount());
        assertNull(activity.getNativeAd());
        ViewGroup rows = screen(activity).findViewById(R.id.rv_home);
        NativeAdView ad = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof NativeAdView) ad = (NativeAdView) rows.getChildAt(i);
        }
        assertEquals(View.GONE, ad.getChildAt(0).getVisibility());
        assertTrue(Host.texts(ad, new ArrayList<>()).isEmpty());
    }
}
