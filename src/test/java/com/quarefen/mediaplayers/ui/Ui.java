package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.base.ui.BaseFragment;
import com.quarefen.mediaplayers.data.model.DataItem;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Drives the screens as a user would: drawer entries, list rows, option sheets; reads the screen and the queue. */
final class Ui {
    static MainPlayersActivity home(String media) throws Exception {
        MainPlayersActivity activity = Host.start(media, true).get();
        // 4000 ms passes the splash so home is the current screen.
        Host.settle(4000);
        return activity;
    }

    /** Home, after a tap on its one song started it and back left the player screen. */
    static MainPlayersActivity playing(File dir) throws Exception {
        MainPlayersActivity activity = home(Host.songs(dir, "City Rain:Bob Lane:30"));
        Host.tap(screen(activity), "City Rain");
        Host.settle(500);
        // Leaves the player screen while the song keeps playing.
        screen(activity).findViewById(R.id.imv_back).performClick();
        Host.settle(500);
        return activity;
    }

    static BaseFragment current(MainPlayersActivity activity) {
        return activity.getViewControllers().getCurrentFragment();
    }

    /**
     * requireView throws while the current fragment has no view yet.
     */
    static View screen(MainPlayersActivity activity) {
        return current(activity).requireView();
    }

    static List<String> texts(View view) {
        return Host.texts(view, new ArrayList<>());
    }

    /** Lets time pass until the current screen shows the text (screens load on background threads). */
    static View see(MainPlayersActivity activity, String text) throws Exception {
        // getView is checked first because screen() would throw before the view exists. It gives
        // up after 100 × 100 ms, and the assert then lists what is shown.
        for (int i = 0; i < 100 && (current(activity).getView() == null || !texts(screen(activity)).contains(text)); i++) Host.settle(100);
        assertTrue(text + " not in " + texts(screen(activity)), texts(screen(activity)).contains(text));
        return screen(activity);
    }

    /** Taps Home's drawer button, then the entry (scrolling the menu to its second part when needed). */
    static void drawer(MainPlayersActivity activity, String entry) throws Exception {
        screen(activity).findViewById(R.id.imv_left).performClick();
        Host.settle(1000);
        RecyclerView menu = activity.findViewById(R.id.rcv_menu);
        // Only one scroll is tried. An entry missing after it makes the tap fail.
        if (!texts(menu).contains(entry)) {
            menu.scrollToPosition(1);
            Host.settle(200);
        }
        Host.tap(menu, entry);
        Host.settle(1000);
    }

    /** Taps the button that opens an option sheet, then the sheet's item. */
    static void sheet(View button, String item) throws Exception {
        button.performClick();
        // The sheet is the dialog the click opened, read before time passes.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.settle(100);
        Host.tap(sheet, item);
        Host.settle(1000);
    }

    /** The option sheet of the list row that shows the text. */
    static void option(MainPlayersActivity activity, String row, String item) throws Exception {
        sheet(row(see(activity, row), row).findViewById(R.id.imv_option), item);
    }

    /** Pulls a SwipeRefreshLayout down, as a finger would. */
    static void pull(SwipeRefreshLayout refresh) {
        long t = SystemClock.uptimeMillis();
        // All events are at x 100. The first move passes the touch slop, and the second drags 550
        // px below the start, far enough that release leaves the layout refreshing.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 80}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertTrue(refresh.isRefreshing());
        // Robolectric ends view animations without View.onAnimationEnd, where the layout calls its refresh listener
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
    }

    static View row(View root, String text) {
        View view = Host.find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static View dialog(MainPlayersActivity activity, Class<?> dialog) {
        // Dialogs must be shown with their class's simple name as tag, or the lookup finds
        // nothing.
        return activity.getSupportFragmentManager().findFragmentByTag(dialog.getSimpleName()).requireView();
    }

    /** The rows that the list's adapter reports changed from now on. */
    static List<Integer> changedRows(RecyclerView list) {
        List<Integer> rows = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Only the start is kept, so a range of several rows counts once.
                rows.add(positionStart);
            }
        });
        return rows;
    }

    static List<String> queue(MainPlayersActivity activity) {
        List<String> titles = new ArrayList<>();
        // Titles in the order the activity keeps the playing queue.
        for (DataItem song : activity.getAllSongPlaying()) titles.add(song.getTitle());
        return titles;
    }
}
