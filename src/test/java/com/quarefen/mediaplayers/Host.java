package com.quarefen.mediaplayers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.player.service.PlayerService;
import com.quarefen.mediaplayers.data.local.MusicLibrary;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import media.store.MediaStoreProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Plays the device's part: the MediaStore stand-in filled from a media list, granted storage, the bound service. */
public final class Host {
    public static final String SAMPLE = "src/test/resources/media/sample.csv";

    /** A new process starts with MusicLibrary's caches empty; tests share one. */
    public static void forgetMedia() {
        MusicLibrary.INSTANCE.getDataItemsForTracks().clear();
        MusicLibrary.INSTANCE.getDataItemsForAlbums().clear();
        MusicLibrary.INSTANCE.getDataItemsForArtists().clear();
        MusicLibrary.INSTANCE.getDataItemsForGenres().clear();
        MusicLibrary.INSTANCE.getFoldersList().clear();
        MusicLibrary.INSTANCE.getFoldersHasSongList().clear();
    }

    /** Media list: CSV whose header names MediaStore columns; the first column says audio or video. */
    public static void loadMedia(String file) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Each call registers a new provider under the "media" authority, so rows from an earlier
        // call are gone. The caches are cleared afterwards, so nothing read before survives.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        forgetMedia();
        // A null list leaves the store empty.
        if (file == null) return;
        List<String> lines = Files.readAllLines(Paths.get(file));
        // Limit -1 keeps trailing empty cells, so cell indices stay aligned with the header. There
        // is no quoting, so a comma inside a value shifts the columns.
        String[] columns = lines.get(0).split(",", -1);
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split(",", -1);
            ContentValues values = new ContentValues();
            for (int i = 1; i < cells.length; i++) {
                // Empty cells are left out, so the column is absent rather than an empty string.
                // Column 0 is never stored.
                if (!cells[i].isEmpty()) values.put(columns[i], cells[i]);
            }
            // Any first cell other than "video" goes to audio.
            app.getContentResolver().insert(cells[0].equals("video")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** The clock of Rx timers (computation scheduler), moved on by {@link #settle}. */
    public static final TestScheduler CLOCK = new TestScheduler();

    /** The service the activity binds, created by {@link #start}. */
    public static PlayerService service;

    public static ActivityController<MainPlayersActivity> start(String mediaList, boolean storageGranted) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Rx timers on the computation scheduler fire only when settle advances CLOCK.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> CLOCK);
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the player's endless cover turn must not push it on
        Configuration work = new Configuration.Builder().build(); // as the merged manifest's startup provider would
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, work, new WorkManagerTaskExecutor(work.getTaskExecutor())));
        loadMedia(mediaList);
        if (storageGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The service exists and its binder is registered before the activity is set up, so a bind
        // made from the activity receives this service.
        service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), service.onBind(new Intent(app, PlayerService.class)));
        shown = Robolectric.buildActivity(MainPlayersActivity.class).setup();
        return shown;
    }

    /** The activity {@link #start} launched: {@link #settle} draws its window as the system's frames would (drawer slides). */
    public static ActivityController<MainPlayersActivity> shown;

    /** Ends what {@link #start} launched, as the process would end, while the test's main looper still holds its frames. */
    public static void end() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        // An activity the test has already destroyed is left as is.
        if (!shown.get().isDestroyed()) shown.pause().stop().destroy();
        service.onDestroy();
        // Runs 100 ms of the main looper so that work posted during teardown gets done.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Lets the given time pass on the main looper and the Rx clock, while background work runs for real. */
    public static void settle(long millis) throws InterruptedException {
        // Time moves in steps of 100 ms, rounded up: settle(250) moves both clocks 300 ms, and
        // settle(0) does nothing. The 10 ms real sleep gives background threads time between
        // steps.
        for (long t = 0; t < millis; t += 100) {
            CLOCK.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            frame(shown.get().getWindow().getDecorView());
            Thread.sleep(10);
        }
    }

    private static void frame(View root) {
        // With the choreographer paused, nothing draws otherwise. Setting the drawing time to the
        // looper's clock lets draw-driven animations, such as the drawer slide, advance.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas());
    }

    /** Writes a media list of songs "title:artist:seconds" whose PCM WAV files exist in dir; returns its path. */
    public static String songs(File dir, String... songs) throws IOException {
        // Song n gets _id n and artist_id n+6, and every song has album "A" with album_id 70.
        // Duration is the seconds with "000" appended, in ms, so "3" becomes 3000.
        StringBuilder csv = new StringBuilder("table,_id,title,_display_name,_data,duration,artist,artist_id,album,album_id\n");
        for (int i = 0; i < songs.length; i++) {
            // A title or artist that contains ':' or ',' breaks the row.
            String[] s = songs[i].split(":");
            // Titles that are equal once spaces become underscores share one file.
            File wav = new File(dir, s[0].replace(' ', '_') + ".wav");
            // There are 8000 samples a second, so 3 seconds is 24000 samples and a 48044-byte
            // file.
            writeWav(wav, Integer.parseInt(s[2]) * 8000);
            csv.append(String.join(",", "audio", "" + (i + 1), s[0], s[0], wav.getPath(), s[2] + "000", s[1], "" + (i + 7), "A", "70")).append('\n');
        }
        Path list = dir.toPath().resolve("media.csv");
        Files.write(list, csv.toString().getBytes());
        return list.toString();
    }

    /** A mono 16-bit 8 kHz PCM WAV file of the given samples, which ExoPlayer plays without a device codec. */
    public static void writeWav(File file, int samples) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // This is the standard 44-byte header. The RIFF size is 36 plus the data bytes. Then come
        // a 16-byte fmt chunk, format 1 (PCM), 1 channel, 8000 Hz, 16000 bytes/s (8000 × 2), block
        // align 2 and 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        Files.write(file.toPath(), b.array());
    }

    /** Clicks the nearest clickable view holding the visible text under root (a list row, a button, a menu entry). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // The failure lists every visible text, so a wrong label is easy to spot.
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(root, new ArrayList<>()));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Runs whatever the click posted before returning.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first and returns the first exact match of the whole text, in child order.
     * INVISIBLE and GONE subtrees are skipped, and the result is null if nothing matches.
     */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
