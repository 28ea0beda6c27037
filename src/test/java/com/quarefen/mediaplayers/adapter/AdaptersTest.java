/*
 * Robolectric tests of SongAdapter and RecentSectionViewHolder. Each shows the adapter in a
 * RecyclerView inside a plain Activity, lays it out at 1080x1920, clicks rows and compares the
 * strings the listeners record. The setTypeSong value picks the click behaviour under test: 1
 * ticks for a playlist, 2 adds to the playing queue, 0 plays. Every row lookup lays the list out
 * again first, so the views match the adapter's latest changes.
 */
package com.quarefen.mediaplayers.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.adapter.viewholder.RecentSectionViewHolder;
import com.quarefen.mediaplayers.data.model.Album;
import com.quarefen.mediaplayers.data.model.DataItem;
import com.quarefen.mediaplayers.data.model.Playlist;
import com.quarefen.mediaplayers.data.model.RecentList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdaptersTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only id and the name "song <id>" are set; everything else is null or false.
     */
    private static DataItem song(long id) {
        return new DataItem(id, "song " + id, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, false, false, false);
    }

    /**
     * Exact measure specs force a full layout without a real window, so RecyclerView creates its
     * row views.
     */
    private void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        // Without an item animator, changes take effect in the next layout pass instead of
        // animating.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private View row(RecyclerView list, int position) {
        // After a notify call, holders for the new positions exist only after another layout; for
        // a row not laid out, findViewHolderForAdapterPosition returns null.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private SongAdapter songAdapter(int type) {
        SongAdapter adapter = new SongAdapter(activity);
        adapter.setTypeSong(type);
        adapter.setOnItemClickListener((position, item) -> events.add("play " + position + " " + ((DataItem) item).getId()));
        // Kotlin function-type listeners called from Java lambdas must return Unit.INSTANCE.
        adapter.setOnOptionClickListener((view, position, item) -> {
            events.add("option " + position + " " + item.getId() + (view.getId() == R.id.imv_option));
            return Unit.INSTANCE;
        });
        adapter.setTickPlaylistListener((ticked, item) -> {
            events.add("tick " + ticked + " " + item.getId());
            return Unit.INSTANCE;
        });
        adapter.setAddToPlayingListener(item -> {
            events.add("add " + item.getId());
            return Unit.INSTANCE;
        });
        adapter.refreshLists(Arrays.asList(song(1), song(2)));
        return adapter;
    }

    @Test
    public void rowClickTicksAndUnticksForAPlaylist() {
        // Type 1: the first click ticks row 0 (selected), the second unticks it, and the option
        // icon stays hidden in this mode.
        SongAdapter adapter = songAdapter(1);
        RecyclerView list = show(adapter);
        row(list, 0).performClick();
        assertTrue(row(list, 0).findViewById(R.id.imv_tick_playlist).isSelected());
        row(list, 0).performClick();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imv_option).getVisibility());
        assertEquals(Arrays.asList("tick true 1", "tick false 1"), events);
    }

    @Test
    public void rowClickAddsToPlayingOnlyOnce() {
        // Type 2: two clicks on row 1 report the add only once, and the add icon stays visible.
        RecyclerView list = show(songAdapter(2));
        row(list, 1).performClick();
        row(list, 1).performClick();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imv_add_playing).getVisibility());
        assertEquals(Collections.singletonList("add 2"), events);
    }

    @Test
    public void refreshAndRemoveUpdateTheRows() {
        SongAdapter adapter = songAdapter(0);
        RecyclerView list = show(adapter);
        // Removing position 0 leaves song 2 alone at row 0, so its click reports "play 0 2";
        // refreshing with three items replaces the list, and row 2 shows song 5.
        adapter.removeItemAtPosition(0);
        row(list, 0).performClick();
        assertEquals(1, list.getChildCount());
        adapter.refreshLists(Arrays.asList(song(3), song(4), song(5)));
        assertEquals("song 5", ((TextView) row(list, 2).findViewById(R.id.tv_song_name)).getText().toString());
        assertEquals(Collections.singletonList("play 0 2"), events);
    }

    @Test
    public void recentTabsShowTheirOwnItems() {
        View section = LayoutInflater.from(activity).inflate(R.layout.item_section_recent, null);
        RecentSectionViewHolder holder = new RecentSectionViewHolder(activity, section, new AdapterCallback() {
            public void onViewClickListener(int viewType, View view, Object data) {
                events.add("all " + data);
            }

            public void onItemClickListener(int viewType, Object item, int position, boolean inSection) {
                events.add(viewType + " " + item);
            }
        });
        activity.setContentView(section);
        // One playlist, one album, and null for the third list; the first tab shows playlists.
        holder.bindView(new RecentList(Collections.singletonList(new Playlist(1L, "mix", null)),
                Collections.singletonList(new Album(2L, "album", null)), null), 0);
        RecyclerView list = section.findViewById(R.id.rcv_child);
        // A playlist row reports viewType 0 with the item.
        row(list, 0).performClick();
        section.findViewById(R.id.tab_albums).performClick();
        row(list, 0).performClick();
        // Row 1, after the single album, is a further row whose click goes to onViewClickListener
        // with 2 rather than to an item.
        row(list, 1).performClick();
        // Artists were given as null, so the list empties and the no-data view shows.
        section.findViewById(R.id.tab_artists).performClick();
        // Lays out again so the RecyclerView drops the old rows before they are counted.
        layout(section);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, section.findViewById(R.id.view_no_data).getVisibility());
        assertEquals(Arrays.asList("0 Playlist(id=1, playlistName=mix, songs=null)",
                "2 Album(id=2, name=album, imageUrl=null)", "all 2"), events);
    }
}
