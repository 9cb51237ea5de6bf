/*
 * Base class of the Robolectric tests. Each test class starts one LessonServiceStandIn, and before
 * each test the app's requests are pointed at it and AsyncTask work runs inline. After each test
 * the library singletons are cleared so the next test builds a fresh app. The helpers move the
 * paused main looper forward (pass, waitUntil, click), read views (text, row) and open screens
 * reached through started intents (openViewer). Results posted to the looper appear only after a
 * helper idles it, so a test must call one before checking them.
 */
package fendetra.com.speakingenglishbeginner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evernote.android.job.JobAccess;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import fendetra.com.speakingenglishbeginner.database.DatabaseHelper;
import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.ui.live_show.SildingImageActivity;
import standin.LessonServiceStandIn;

/**
 * Runs the app with the lesson service stand-in on this machine. Background tasks run at once on
 * the calling thread; their results arrive when the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test of a class: it is started once before them and stopped after, so
     * anything it records lasts across that class's tests.
     */
    protected static LessonServiceStandIn service;

    @BeforeClass
    public static void startService() throws IOException {
        // The port is read back through port() before each test, so it need not be fixed.
        service = new LessonServiceStandIn(0);
        service.start();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Before
    public void useService() {
        // Redone before every test, since serviceDown or a test's own server repoints the proxy
        // for the rest of that test.
        LessonServiceStandIn.useAsProxy(service.port());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Cleared so a user saved by an earlier test does not change the header of the next one.
        DatabaseHelper.user = null;
    }

    /**
     * Each test starts a new app: the libraries' singletons of the last one go.
     */
    @After
    public void forgetSingletons() throws ReflectiveOperationException {
        JobAccess.reset();
        // Picasso keeps its instance in a private static field named singleton; nulling it by
        // reflection makes the next app build a new one.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    /**
     * Sends the app's requests to a port where nothing answers.
     */
    protected static void serviceDown() throws IOException {
        // The socket takes a free port and closes at once, so nothing listens there and the app's
        // connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            LessonServiceStandIn.useAsProxy(socket.getLocalPort());
        }
    }

    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper after each
        // sleep so results from other threads get handled; throws AssertionError if the condition
        // still fails. Used for work off the main thread, where pass alone does not wait.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The main screen once its first loads are done.
     */
    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the looper so the results the screen posts during start-up are delivered before
        // the caller reads views.
        pass(600);
        return main;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets the work the click posts finish before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static View row(RecyclerView list, int position) {
        // RecyclerView creates no view holders until laid out; 1080 by 5000 px gives room for many
        // rows. findViewHolderForAdapterPosition returns null for a position outside the laid-out
        // rows, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a row of the activity's list and opens the slide viewer it asks for.
     */
    protected static ViewPager openViewer(Activity activity, int listId, int position) {
        row((RecyclerView) activity.findViewById(listId), position).performClick();
        // The tapped row starts SildingImageActivity; that intent is replayed to build the viewer.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(SildingImageActivity.class, intent).setup().get().findViewById(R.id.view_pager);
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
