package com.quarefen.mediaplayers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.player.service.PlayerService;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import media.store.MediaStoreProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Plays the device's part: the MediaStore stand-in filled from a media list, granted storage, the bound service. */
public final class Host {
    public static final String SAMPLE = "src/test/resources/media/sample.csv";

    /** Media list: CSV whose header names MediaStore columns; the first column says audio or video. */
    public static void loadMedia(String file) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        if (file == null) return;
        List<String> lines = Files.readAllLines(Paths.get(file));
        String[] columns = lines.get(0).split(",", -1);
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split(",", -1);
            ContentValues values = new ContentValues();
            for (int i = 1; i < cells.length; i++) {
                if (!cells[i].isEmpty()) values.put(columns[i], cells[i]);
            }
            app.getContentResolver().insert(cells[0].equals("video")
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** The clock of Rx timers (computation scheduler), moved on by {@link #settle}. */
    public static final TestScheduler CLOCK = new TestScheduler();

    public static ActivityController<MainPlayersActivity> start(String mediaList, boolean storageGranted) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> CLOCK);
        loadMedia(mediaList);
        if (storageGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), service.onBind(new Intent(app, PlayerService.class)));
        return Robolectric.buildActivity(MainPlayersActivity.class).setup();
    }

    /** Lets the given time pass on the main looper and the Rx clock, while background work runs for real. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            CLOCK.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

}
