/*
 * Drives MyFirebaseMessagingService with intents shaped like message deliveries and runs
 * MyDailyJob through JobAccess. It then checks the notifications in the shadow NotificationManager
 * and opens the activity each content intent names. The from extra picks the kind of message:
 * lesson messages lead to NotifiActivity, ad messages to AdsActivity. A new push token is checked
 * in the service's registration ids, and the daily job posts a topic taken from the service.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.evernote.android.job.JobAccess;
import com.evernote.android.job.JobManager;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import fendetra.com.speakingenglishbeginner.firebase.MyFirebaseMessagingService;
import fendetra.com.speakingenglishbeginner.job.MyDailyJob;
import fendetra.com.speakingenglishbeginner.ui.ads.AdsActivity;
import fendetra.com.speakingenglishbeginner.ui.notifi.NotifiActivity;

/**
 * Push messages, the push token and the daily lesson: what they post, and where a tap on the
 * notification leads.
 */
public class NotificationTest extends AppTest {

    private static void deliver(Intent intent) {
        // create and startCommand run the service as the platform does on delivery; the pass lets
        // work it posts to the main looper finish.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        pass(10);
    }

    /**
     * The message data comes as alternating key and value strings, so the loop steps by two; an
     * odd count would read past the end.
     */
    private static Intent message(String from, String... pairs) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("from", from);
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        return intent;
    }

    private static List<Notification> posted() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Taps the only notification and opens the screen it leads to.
     */
    private static <T extends Activity> T tap(Class<T> screen) {
        // Exactly one notification must exist; the shadow keeps every notification posted during
        // the test.
        assertEquals(1, posted().size());
        // The shadow of the PendingIntent gives the intent it wraps, whose component names the
        // target screen.
        Intent intent = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void lessonMessageOpensTheTopicScreen() {
        deliver(message("/topics/news_status", "id", "7", "content", "Where is the station?", "name", "Anna Lee"));
        assertEquals("Where is the station?", posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotifiActivity screen = tap(NotifiActivity.class);
        assertEquals("Where is the station?", text(screen, R.id.txt_title));
        assertEquals("Anna Lee", text(screen, R.id.txt_author));
    }

    @Test
    public void lessonMessageWithoutANumericIdPostsNothing() {
        // A message with no id, or a non-numeric one, throws from the service's handling, and no
        // notification is posted.
        assertThrows(NullPointerException.class, () -> deliver(message("/topics/news_status", "content", "Hi")));
        assertThrows(NumberFormatException.class, () -> deliver(message("/topics/news_status", "id", "seven")));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void adMessageOpensTheAdWhoseTapOpensItsLink() {
        // The image is empty; the ad screen shows the title, description and coupon.
        deliver(message("/topics/news_ads", "title", "English online", "image", "", "description", "Ten lessons",
                "affiliateLink", "https://shop.example/course", "coupon", "HELLO10"));
        AdsActivity ad = tap(AdsActivity.class);
        assertEquals("English online", text(ad, R.id.txt_title));
        assertEquals("Ten lessons", text(ad, R.id.description));
        assertEquals("HELLO10", text(ad, R.id.txt_coupon));

        // Tapping the ad layout opens its affiliate link with ACTION_VIEW.
        click(ad, R.id.layout_ads);
        Intent link = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example/course", link.getDataString());
    }

    @Test
    public void newTokenIsRegisteredWithTheService() {
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-1"));
        // The service records each registration id it receives.
        assertTrue(service.registrationIds().contains("token-1"));
    }

    private static void runDailyJob() {
        // schedule stores a request under MyDailyJob.TAG; JobAccess.run then runs it at once
        // instead of waiting for its time.
        MyDailyJob.schedule(6, 0);
        JobAccess.run(RuntimeEnvironment.getApplication(),
                JobManager.instance().getAllJobRequestsForTag(MyDailyJob.TAG).iterator().next());
        pass(10);
    }

    @Test
    public void dailyJobPostsARandomTopicOfTheService() {
        runDailyJob();
        NotifiActivity screen = tap(NotifiActivity.class);
        // The topic is random, so only its form is checked: the title contains " - ".
        assertTrue(text(screen, R.id.txt_title).contains(" - "));
    }

    @Test
    public void dailyJobPostsNothingWhenTheServiceIsDown() throws IOException {
        // With no answer from the service, the job posts nothing.
        serviceDown();
        runDailyJob();
        assertTrue(posted().isEmpty());
    }
}
