/*
 * Robolectric tests that drive PlayerService through its binder and record what it reports to a
 * listener as short strings, then compare those strings and the queue state. Each test gets a
 * newly created service in bind. The listener writes to events only from the callbacks that the
 * tests check. Songs point at WAV paths under the app's files dir. Only the loop-type test writes
 * real audio there, and it lets the main looper run until playback events arrive.
 */
package com.android.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.android.player.model.ASong;
import com.android.player.model.LoopType;
import com.quarefen.mediaplayers.Host;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerServiceTest {
    private final List<String> events = new ArrayList<>();
    private PlayerService service;

    /**
     * Title is "title <id>" and both path fields are <filesDir>/<id>.wav; the file exists only if
     * a test writes it, and most other fields are null or false.
     */
    static ASong song(long id) {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".wav").getPath();
        return new ASong(id, "title " + id, "artist", path, null, null, "artist", null, null, null, path, "1000",
                null, null, null, null, null, null, null, null, false, false);
    }

    static ArrayList<ASong> songs(long... ids) {
        ArrayList<ASong> list = new ArrayList<>();
        for (long id : ids) list.add(song(id));
        return list;
    }

    @Before
    public void bind() {
        PlayerService created = Robolectric.buildService(PlayerService.class).create().get();
        // onBind's LocalBinder returns the service object itself, so the tests call it directly
        // without a system bind.
        service = ((PlayerService.LocalBinder) created.onBind(new Intent())).getService();
        service.addListener(new OnPlayerServiceListener() {
            public void setBufferingData(boolean isBuffering) {}
            public void setVisibilityData(boolean isVisibility) {}
            public void onPlaybackStop() { events.add("stop"); }
            // Writes "null" when no song is given, so a cleared current song is visible in events
            // too.
            public void updateSongData(ASong song) { events.add("song " + (song == null ? null : song.getSongId())); }
            public void updateSongProgress(long duration, long position) {}
            public void setPlayStatus(boolean isPlay) {}
            public void onSongEnded() { events.add("ended"); }
            public void insertTrackToDatabase(long songId) { events.add("insert " + songId); }
            public void onLoopTypeInvoke(LoopType loopType) { events.add(loopType.name()); }
            public void updateFavToCurrentSongInvoke(long songId, boolean isFav) { events.add("current fav " + songId + " " + isFav); }
            public void favInvoke(boolean isFav) { events.add("fav " + isFav); }
        });
    }

    private long current() {
        return service.getCurrentSong().getSongId();
    }

    @Test
    public void playsTheQueueAndSkipsBothWaysWithWrap() {
        // Adding without play reports each id for insertion in queue order and leaves no current
        // song.
        service.addToQueue(songs(1, 2, 3), false);
        assertEquals(Arrays.asList("insert 1", "insert 2", "insert 3"), events);
        assertNull(service.getCurrentSong());
        assertTrue(service.isHasNotPlayed());

        service.playFirstSongInQueue();
        assertEquals(1, current());
        assertFalse(service.isHasNotPlayed());
        service.skipToNext();
        assertEquals(2, current());
        // Back from the first song wraps to the last (2 -> 1 -> 3), and next from the last wraps
        // to the first (3 -> 1).
        service.skipToPrevious();
        service.skipToPrevious();
        assertEquals(3, current());
        service.skipToNext();
        assertEquals(1, current());
        assertTrue(events.contains("song 3"));
    }

    @Test
    public void addingPlaysTheSongAndAKnownSongIsNotAddedTwice() {
        service.addToQueue(songs(1, 2), false);
        // With play true a new song is appended and played. A fresh song(1) object is recognised
        // as already queued: it is played once more (one "song 1" event), and the queue stays at
        // three.
        service.addToQueue(song(3), true);
        assertEquals(3, current());
        events.clear();
        service.addToQueue(song(1), true);
        assertEquals(1, current());
        assertEquals(Arrays.asList("song 1"), events);
        assertEquals(3, service.getCurrentSongList().size());
    }

    @Test
    public void removingThePlayingSongPlaysTheNextAndEarlierRemovalsKeepIt() {
        // Queue 1..4 at index 1 (song 2). Removing the playing song plays the one that slides into
        // its place (3), and removing song 1 ahead of it keeps 3 playing. After skipping to 4, a
        // removal naming song 1, which is no longer queued, leaves both remaining songs.
        service.refreshQueueAndPlay(songs(1, 2, 3, 4));
        service.setCurrentQueueIndex(1);
        service.removeSongFromQueue(1, song(2));
        assertEquals(3, current());
        service.removeSongFromQueue(0, song(1));
        assertEquals(3, current());
        service.skipToNext();
        assertEquals(4, current());
        service.removeSongFromQueue(0, song(1));
        assertEquals(2, service.getCurrentSongList().size());
    }

    @Test
    public void favouritesReachTheListenerOnlyForThePlayingSong() {
        // Song 2 is not playing, so its flag changes only in the queue; song 1 is playing and also
        // reaches favInvoke; updateFavToCurrentSong reports the current id with the new flag.
        service.refreshQueueAndPlay(songs(1, 2));
        events.clear();
        service.updateFav(2, true);
        service.updateFav(1, true);
        service.updateFavToCurrentSong(false);
        assertEquals(Arrays.asList("fav true", "current fav 1 false"), events);
        assertTrue(service.getCurrentSongList().get(1).isFav());
    }

    @Test
    public void skippingWithOneSongStartsItAgain() {
        // With one song, both skips restart song 1 and announce it again instead of stopping.
        service.refreshQueueAndPlay(songs(1));
        events.clear();
        service.skipToNext();
        service.skipToPrevious();
        assertEquals(Arrays.asList("song 1", "song 1"), events);
        assertEquals(1, service.getCurrentSongList().size());
    }

    @Test
    public void clearingTheQueueStopsPlayback() {
        // Clearing must stop the player and drop the current song, not just empty the list.
        service.refreshQueueAndPlay(songs(1, 2));
        service.clearQueue();
        assertTrue(events.contains("stop"));
        assertFalse(service.hasSongInQueue());
        assertNull(service.getCurrentSong());
        assertFalse(service.isExoPlaying());
    }

    /**
     * Alternates 100 ms of main-looper time with a 10 ms real sleep, so work on other threads can
     * proceed. It stops when the event has been seen count times or after 20 s of wall time. A
     * timeout returns silently and leaves the asserts to fail.
     */
    private void playUntil(String event, int count) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (events.stream().filter(event::equals).count() < count && System.currentTimeMillis() - start < 20000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void theEndOfASongMovesOnByTheLoopType() throws Exception {
        ArrayList<ASong> queue = songs(1, 2);
        // writeWav uses 8 kHz mono, so 1600 samples is 0.2 s of audio and each song ends quickly.
        for (ASong song : queue) Host.writeWav(new File(song.getFilePath()), 1600);
        // After one loopClicked, the queue plays through once: song 1, song 2, then stop and
        // ended.
        service.loopClicked();
        service.refreshQueueAndPlay(queue);
        playUntil("ended", 1);
        assertEquals(Arrays.asList("song 1", "song 2", "stop", "ended"),
                events.stream().filter(e -> e.startsWith("song") || e.equals("stop") || e.equals("ended")).collect(Collectors.toList()));

        // A second click repeats the current song, so song 1 is announced twice.
        service.loopClicked();
        events.clear();
        service.playFirstSongInQueue();
        playUntil("song 1", 2);
        assertEquals(Arrays.asList("song 1", "song 1"), events.subList(0, 2));

        // A third click makes the end of song 2 move on to song 1, wrapping the queue.
        service.loopClicked();
        events.clear();
        service.setCurrentQueueIndex(1);
        playUntil("song 1", 1);
        assertEquals(Arrays.asList("song 2", "song 1"), events.subList(0, 2));
    }
}
