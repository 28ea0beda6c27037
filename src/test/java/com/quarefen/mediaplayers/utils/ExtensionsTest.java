/*
 * Robolectric tests of the data extension helpers: total durations shown as minutes and seconds,
 * song and album count texts, and which playlist names are treated as system ones.
 */
package com.quarefen.mediaplayers.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.quarefen.mediaplayers.data.model.DataItem;
import com.quarefen.mediaplayers.utils.extension.DataExtensionsKt;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtensionsTest {
    private static DataItem song(String duration) {
        DataItem item = new DataItem();
        item.setDuration(duration);
        return item;
    }

    @Test
    public void durationAndCountTexts() {
        // 61000 + 29500 = 90500 ms, and the null duration adds nothing. 90 whole seconds then show
        // as 01:30.
        assertEquals("01:30", DataExtensionsKt.showTotalDuration(Arrays.asList(song("61000"), song(null), song("29500"))));
        // 3725000 ms is 3725 s, that is 62 min 5 s: minutes are not carried over into hours.
        assertEquals("62:05", DataExtensionsKt.showTotalDurationOf(Arrays.asList(song("3725000"))));
        assertEquals("0 songs", DataExtensionsKt.showNumberOfSongOf(0));
        assertEquals("4 albums", DataExtensionsKt.showNumberOfAlbum(4));
    }

    @Test
    public void systemPlaylistNamesAreReserved() {
        assertTrue(DataExtensionsKt.isSystemPlaylist("my_fav"));
        // The name must match exactly; a different case and a space in place of the underscore are
        // not accepted.
        assertFalse(DataExtensionsKt.isSystemPlaylist("My fav"));
    }
}
