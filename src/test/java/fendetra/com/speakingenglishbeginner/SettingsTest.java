/*
 * Exercises the settings dialog opened from MainActivity. openSettings clicks layoutSetting, calls
 * pass(600) and asserts that the newest dialog is a SettingDialog; each test then clicks a control
 * and reads SharePreUtils at once to see the stored value. MusicApp, used only by the music test
 * through @Config, prepares Robolectric's media player shadow so the shared
 * SpeakingEnglish.mediaPlayer can play. dailyJobStart reads EXTRA_START_MS from the single
 * JobRequest tagged MyDailyJob.TAG. The notification test compares that value with
 * CommonUtil.convertToMillis for 6:00 before any time is picked and for 7:05 after.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.widget.Spinner;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Set;

import fendetra.com.speakingenglishbeginner.dialog.SettingDialog;
import fendetra.com.speakingenglishbeginner.job.MyDailyJob;
import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * The settings dialog: each change saved at once, the music, the vibration and the daily lesson
 * job.
 */
public class SettingsTest extends AppTest {

    /**
     * The app with a host that knows how to play its music.
     */
    public static class MusicApp extends SpeakingEnglish {
        @Override
        public void onCreate() {
            // Robolectric's ShadowMediaPlayer fails when a data source has no media info, so the
            // provider answers every source with a default MediaInfo. It is set before
            // super.onCreate() so that it is in place before the app's own startup code runs.
            ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
            super.onCreate();
        }
    }

    private static Dialog openSettings(MainActivity main) {
        click(main, R.id.layoutSetting);
        pass(600);
        assertTrue(latestDialog() instanceof SettingDialog);
        return latestDialog();
    }

    private static long dailyJobStart() {
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(MyDailyJob.TAG);
        // Exactly one request may carry the tag, so picking a new time must leave a single daily
        // job, not a second one beside the first.
        assertEquals(1, jobs.size());
        return jobs.iterator().next().getExtras().getLong("EXTRA_START_MS", -1);
    }

    @Test
    @Config(application = MusicApp.class)
    public void musicPlaysUntilTheSoundIsTurnedOff() {
        MainActivity main = startMain();
        assertTrue(SpeakingEnglish.mediaPlayer.isPlaying());
        assertTrue(SpeakingEnglish.mediaPlayer.isLooping());

        click(openSettings(main), R.id.tb_sound);
        assertFalse(SharePreUtils.getSound(main));
        assertFalse(SpeakingEnglish.mediaPlayer.isPlaying());
    }

    @Test
    public void togglesAndFontSizesAreSavedAndTheDialogCloses() {
        MainActivity main = startMain();
        Dialog settings = openSettings(main);
        click(settings, R.id.tb_show_all);
        assertTrue(SharePreUtils.getShowAll(main));

        click(settings, R.id.tb_vibrate);
        assertTrue(SharePreUtils.isVibrate(main));
        assertEquals(1000, shadowOf(main.getSystemService(Vibrator.class)).getMilliseconds());

        ((Spinner) settings.findViewById(R.id.txtSizeFont)).setSelection(3);
        ((Spinner) settings.findViewById(R.id.txtSizeFontShare)).setSelection(5);
        // A Spinner tells its listener about a new selection on a later layout pass, not inside
        // setSelection, so the saved sizes are read only after this wait.
        pass(10);
        assertEquals(3, SharePreUtils.getFontSize(main));
        assertEquals(5, SharePreUtils.getFontSizeShare(main));

        click(settings, R.id.tvClose);
        assertFalse(settings.isShowing());
    }

    @Test
    public void notificationSchedulesTheDailyLessonAtTheSavedTimeAndOffCancelsIt() {
        MainActivity main = startMain();
        Dialog settings = openSettings(main);
        click(settings, R.id.tb_show_notifcation);
        assertTrue(SharePreUtils.isNotificationQuote(main));
        assertEquals(CommonUtil.convertToMillis(6, 0), dailyJobStart());

        click(settings, R.id.txt_time_start);
        TimePickerDialog picker = (TimePickerDialog) latestDialog();
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked 7:05 is shown and stored zero-padded as "07:05", and the job's start follows
        // the new time.
        assertEquals("07:05", text(settings.getWindow().getDecorView(), R.id.txt_time_start));
        assertEquals("07:05", SharePreUtils.getTimeRingTone(main));
        assertEquals(CommonUtil.convertToMillis(7, 5), dailyJobStart());

        click(settings, R.id.tb_show_notifcation);
        assertFalse(SharePreUtils.isNotificationQuote(main));
        // After notifications are turned off, no job request of any tag may remain.
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());
    }
}
