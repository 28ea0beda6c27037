/*
 * Tests the sleep timer dialog against WorkManager. A set timer becomes one job in the system
 * scheduler and stays unchanged when the dialog is cancelled. When its work runs it stops
 * playback, and a timer of zero removes it. timer drives the dialog and returns the minutes it
 * showed on opening, which is how the kept value is read. jobs polls the scheduler for up to 50
 * rounds of 100 ms until the job count matches.
 */
package com.quarefen.mediaplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.work.impl.WorkManagerImpl;
import com.quarefen.mediaplayers.Device;
import com.quarefen.mediaplayers.Host;
import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.customview.dialog.SleepTimerDialogFragment;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Speaker.class)
public class SleepTimerTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void end() {
        Host.end();
    }

    /** Opens the timer from the drawer, drags it to the minutes and taps the button; returns the minutes it showed first. */
    private static String timer(MainPlayersActivity activity, int minutes, String button) throws Exception {
        Ui.drawer(activity, "Sleep timer");
        View dialog = Ui.dialog(activity, SleepTimerDialogFragment.class);
        // Read before setProgress, so it reflects the stored timer and not the new drag.
        String shown = ((TextView) dialog.findViewById(R.id.tv_minute)).getText().toString();
        ((SeekBar) dialog.findViewById(R.id.sb_timer)).setProgress(minutes);
        Host.tap(dialog, button);
        Host.settle(500);
        return shown;
    }

    /** The jobs WorkManager gave the system's scheduler, once their number is the expected one (it enqueues in the background). */
    private static List<JobInfo> jobs(MainPlayersActivity activity, int expected) throws InterruptedException {
        JobScheduler scheduler = activity.getSystemService(JobScheduler.class);
        for (int i = 0; i < 50 && scheduler.getAllPendingJobs().size() != expected; i++) Host.settle(100);
        return scheduler.getAllPendingJobs();
    }

    @Test
    public void theTimerIsKeptAndPausesPlaybackWhenItsJobIsDue() throws Exception {
        MainPlayersActivity activity = Ui.playing(dir.getRoot());
        assertEquals("0", timer(activity, 17, "Set"));
        JobInfo job = jobs(activity, 1).get(0);
        // A drag to 17 yields a job due in 15 minutes, within 5 seconds, and the dialog then
        // reopens at 15.
        assertEquals(15 * 60_000, job.getMinLatencyMillis(), 5000);
        assertEquals("15", timer(activity, 40, "Cancel"));
        assertEquals("15", timer(activity, 40, "Cancel"));
        // Cancelling twice leaves the same single job in place.
        assertEquals(job.getId(), jobs(activity, 1).get(0).getId());
        assertTrue(Host.service.isExoPlaying());

        // The job's extras carry the WorkManager spec id, so the work is started now instead of
        // waiting out the delay.
        WorkManagerImpl.getInstance(activity).startWork(job.getExtras().getString("EXTRA_WORK_SPEC_ID"));
        for (int i = 0; i < 50 && Host.service.isExoPlaying(); i++) Host.settle(100);
        assertFalse(Host.service.isExoPlaying());
        // Besides the service stopping, the view model's audio-view flag turns off.
        assertFalse(activity.getViewModel().isPlayAudioView().getValue());
    }

    @Test
    public void aTimerOfZeroCancelsThePendingOne() throws Exception {
        MainPlayersActivity activity = Ui.playing(dir.getRoot());
        timer(activity, 5, "Set");
        assertEquals(1, jobs(activity, 1).size());
        // Setting zero removes the pending job, and playback carries on afterwards.
        timer(activity, 0, "Set");
        assertTrue(jobs(activity, 0).isEmpty());
        Host.settle(1000);
        assertTrue(Host.service.isExoPlaying());
    }
}
