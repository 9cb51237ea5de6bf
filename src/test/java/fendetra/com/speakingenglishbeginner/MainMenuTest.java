/*
 * Exercises the main screen's menu against the app's own database and preferences. Favourites and
 * the heart toggle are checked by counting rows in the topic table; copy, share and contact are
 * checked through the clipboard and started intents. The author dialog is checked through its
 * filtered list, rating through repeated showRating calls, the header through a stored user, and
 * leaving through two back presses. Some tests start MainActivity a second time, because the
 * stored user and the activation are seen only by a newly started screen.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import fendetra.com.speakingenglishbeginner.database.DatabaseHelper;
import fendetra.com.speakingenglishbeginner.dialog.RatingDialog;
import fendetra.com.speakingenglishbeginner.model.User;
import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.utils.CommonUtil;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * The main screen's menu: favourites, authors, copy, share, contact, rating, the header and
 * leaving.
 */
public class MainMenuTest extends AppTest {

    /**
     * Counts topic rows matching a raw SQL where clause, so a test can check a row's columns
     * without a cursor.
     */
    private static long topicRows(String where) {
        return DatabaseUtils.queryNumEntries(SpeakingEnglish.database, "topic", where);
    }

    @Test
    public void favouritesListTheFavouriteTopicsWithHearts() {
        // With topic 5 marked before the screen starts, the favourites list has two rows, so one
        // other topic is already a favourite.
        SpeakingEnglish.database.execSQL("update topic set favourite = 1 where id = 5");
        MainActivity main = startMain();
        click(main, R.id.layoutFavourite);

        RecyclerView list = main.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Yêu thích (2)", text(main, R.id.txt_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgFavourite).getVisibility());

        ViewPager viewer = openViewer(main, R.id.recycler, 1);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());
    }

    @Test
    public void heartTapUnmarksAndMarksTheTopicAndKeepsItsRow() {
        MainActivity main = startMain();
        click(main, R.id.layoutFavourite);
        View heart = row((RecyclerView) main.findViewById(R.id.recycler), 0).findViewById(R.id.imgFavourite);

        // Each tap flips the favourite column of topic 2, the first favourite row; the name in the
        // condition confirms the rest of the row is unchanged.
        heart.performClick();
        assertEquals(1, topicRows("id = 2 and favourite = 0 and name = 'Introducing yourself'"));
        heart.performClick();
        assertEquals(1, topicRows("id = 2 and favourite = 1 and name = 'Introducing yourself'"));
    }

    @Test
    public void copyPutsTheTopicOnTheClipboard() {
        MainActivity main = startMain();
        row((RecyclerView) main.findViewById(R.id.recycler), 0).findViewById(R.id.imgCopy).performClick();

        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        // Row 0 of the loaded list is the service's newest topic, so the clipboard holds its text.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Let's schedule a meeting"));
        assertEquals(string(R.string.s_copy_suceessfull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAuthorFoundWithoutAccentsListsTheirTopics() throws InterruptedException {
        MainActivity main = startMain();
        click(main, R.id.layoutAuthor);
        Dialog dialog = latestDialog();
        RecyclerView authors = dialog.findViewById(R.id.rc_idiom);
        assertEquals(3, authors.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(R.id.tvDescription)).setText("zzz");
        waitUntil(() -> authors.getAdapter().getItemCount() == 0);
        ((EditText) dialog.findViewById(R.id.tvDescription)).setText("MINH TRAN");
        waitUntil(() -> authors.getAdapter().getItemCount() == 1);
        // Picking the author closes the dialog and lists that author's two topics.
        row(authors, 0).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("Minh Trần (2)", text(main, R.id.txt_title));
        ViewPager viewer = openViewer(main, R.id.recycler, 1);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());
    }

    @Test
    public void shareAndContactSendIntents() {
        MainActivity main = startMain();
        click(main, R.id.layoutShare);
        // Share starts a chooser, so the ACTION_SEND intent sits in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=fendetra.com.speakingenglishbeginner"));

        click(main, R.id.layoutContact);
        // Contact is started for a result with request code 200, its email intent also wrapped in
        // a chooser.
        IntentForResult contact = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, contact.requestCode);
        Intent email = contact.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@mail.example", email.getDataString());
        assertEquals("Quotes Life", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void ratingIsOfferedOnALaterStartUntilDone() {
        MainActivity main = startMain();
        // Not every showRating call shows the dialog, so it is called up to 200 times until a
        // RatingDialog is the latest dialog.
        for (int i = 0; i < 200 && !(latestDialog() instanceof RatingDialog); i++) {
            main.showRating();
        }
        click(latestDialog(), R.id.tvOK);

        assertEquals("market://details?id=fendetra.com.speakingenglishbeginner",
                shadowOf(main).getNextStartedActivity().getDataString());
        // After OK, onGetRating reports the rating done, and 50 more calls open no new dialog.
        assertTrue(CommonUtil.onGetRating(main));
        Dialog last = latestDialog();
        for (int i = 0; i < 50; i++) {
            main.showRating();
        }
        assertEquals(last, latestDialog());

        // The menu's rating entry opens the store page even after the rating is done.
        click(main, R.id.layoutRating);
        assertEquals("market://details?id=fendetra.com.speakingenglishbeginner",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void headerGreetsAStoredUser() {
        // With no user saved, the login layout is hidden and the login button shown.
        MainActivity guest = startMain();
        assertEquals(View.GONE, guest.findViewById(R.id.layoutLogin).getVisibility());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.btnLoginFacebook).getVisibility());

        DatabaseHelper.saveUser(new User("42", "An", "Nguyen", "an@mail.example", "male"));
        MainActivity member = startMain();
        assertEquals(View.VISIBLE, member.findViewById(R.id.layoutLogin).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.btnLoginFacebook).getVisibility());
        // The greeting puts the last name before the first.
        assertEquals("Xin chào Nguyen An!", text(member, R.id.tvName));
    }

    @Test
    public void menuButtonSectionsAndBackTwiceToLeave() {
        MainActivity main = startMain();
        // The drawer opens by animation; drawFrames advances it so isDrawerOpen becomes true.
        click(main, R.id.img_menu);
        drawFrames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.layout_drawer)).isDrawerOpen(GravityCompat.START));

        // Each tap on a section header toggles its expandable layout; both start visible.
        click(main, R.id.tv_function);
        assertEquals(View.GONE, main.findViewById(R.id.expandable_layout_0).getVisibility());
        click(main, R.id.tv_function);
        assertEquals(View.VISIBLE, main.findViewById(R.id.expandable_layout_0).getVisibility());
        click(main, R.id.tv_category);
        assertEquals(View.GONE, main.findViewById(R.id.expandable_layout_1).getVisibility());

        // The first back press shows a toast and keeps the activity; the second finishes it.
        pressBack(main);
        assertFalse(main.isFinishing());
        assertEquals("Click thêm lần nữa để đóng ứng dụng", ShadowToast.getTextOfLatestToast());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /**
     * The drawer slides as the screen is drawn: a second of frames.
     */
    private static void drawFrames(MainActivity main) {
        // Twenty rounds of 50 ms of looper time, drawn each time on an off-screen bitmap, so the
        // drawer's slide advances.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            pass(50);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void pressBack(MainActivity main) {
        // Sends a full back press, down then up, as a key press arrives from the device.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void adsShowUntilTheAppIsActivated() {
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_view).getVisibility());
        assertEquals("Ad", text(main, R.id.ad_view));

        // The activation is saved in preferences; only a newly started screen hides the ad.
        SharePreUtils.setActiveCode(main, true);
        assertEquals(View.GONE, startMain().findViewById(R.id.ad_view).getVisibility());
    }
}
