/*
 * Opens NotifiActivity on a Topic passed in its intent under Constant.TOPIC and drives the options
 * dialog. open builds a topic with the given id and favourite flag and a fixed type, author and
 * content. option clicks imgOption, clicks the given action in the newest dialog, asserts that an
 * InformDialog follows and returns its fontTextView text. The database checks count rows of the
 * topic table in SpeakingEnglish.database with a where clause. Sharing shows a MessageDialog until
 * DatabaseHelper.saveUser stores a user, and a ShareDialog after that.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import fendetra.com.speakingenglishbeginner.database.DatabaseHelper;
import fendetra.com.speakingenglishbeginner.dialog.InformDialog;
import fendetra.com.speakingenglishbeginner.dialog.MessageDialog;
import fendetra.com.speakingenglishbeginner.dialog.ShareDialog;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.model.User;
import fendetra.com.speakingenglishbeginner.ui.notifi.NotifiActivity;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * The topic screen and its options: save the picture, share, favourite, hide, close.
 */
public class TopicScreenTest extends AppTest {

    private static NotifiActivity open(int id) {
        // Opens the topic as not favourite.
        return open(id, false);
    }

    private static NotifiActivity open(int id, boolean favourite) {
        Topic topic = new Topic();
        topic.id = id;
        topic.favourite = favourite;
        topic.type = "31";
        topic.name = "Minh Trần";
        topic.content = "My name is Minh.";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifiActivity.class).putExtra(Constant.TOPIC, topic);
        return Robolectric.buildActivity(NotifiActivity.class, intent).setup().get();
    }

    /**
     * Picks an option of the topic screen and gives the message it then shows.
     */
    private static String option(NotifiActivity screen, int action) {
        click(screen, R.id.imgOption);
        click(latestDialog(), action);
        Dialog shown = latestDialog();
        assertTrue(shown instanceof InformDialog);
        return text(shown.getWindow().getDecorView(), R.id.fontTextView);
    }

    @Test
    public void showsTheTopicAndItsOptions() {
        NotifiActivity screen = open(2);
        assertEquals("My name is Minh.", text(screen, R.id.txt_title));
        assertEquals("Minh Trần", text(screen, R.id.txt_author));
        float titleSize = ((TextView) screen.findViewById(R.id.txt_title)).getTextSize();
        // The author line must be exactly 2 px larger than the title, within a tolerance of 0.01.
        assertEquals(titleSize + 2, ((TextView) screen.findViewById(R.id.txt_author)).getTextSize(), 0.01);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.startAppBanner).getVisibility());

        click(screen, R.id.imgOption);
        Dialog options = latestDialog();
        assertEquals(string(R.string.s_save_photo), text(options.getWindow().getDecorView(), R.id.txt_action_1));
        assertEquals(string(R.string.s_save_favourite), text(options.getWindow().getDecorView(), R.id.txt_action_3));
        assertEquals(View.GONE, options.findViewById(R.id.txt_action_2).getVisibility());

        click(screen, R.id.txtClose);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savingThePictureReportsSuccessAndFailure() throws IOException {
        NotifiActivity screen = open(2);
        // Saved pictures go into Constant.FOLDER_NAME inside the app's external pictures
        // directory.
        File folder = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Constant.FOLDER_NAME);
        assertEquals(string(R.string.s_save_photo_sucessfull), option(screen, R.id.txt_action_1));
        // One save must leave exactly one file in the folder.
        assertEquals(1, folder.list().length);

        for (File saved : folder.listFiles()) {
            assertTrue(saved.delete());
        }
        // The folder is emptied and deleted, and a plain file of the same name takes its place, so
        // the next save has no folder to write into and must report failure. The && makes
        // createNewFile run only if the delete worked.
        assertTrue(folder.delete() && folder.createNewFile());
        assertEquals(string(R.string.s_save_photo_failure), option(screen, R.id.txt_action_1));
    }

    @Test
    public void favouriteMarksOrUnmarksAnExistingRowAndAddsAMissingOne() {
        assertEquals(string(R.string.s_save_favourite_success), option(open(1), R.id.txt_action_3));
        // The row keeps the name "Saying hello" although the passed topic is named "Minh Trần", so
        // marking a favourite changes only the favourite column of an existing row.
        assertEquals(1, DatabaseUtils.queryNumEntries(SpeakingEnglish.database, "topic", "id = 1 and favourite = 1 and name = 'Saying hello'"));

        assertEquals(string(R.string.s_remove_favourite_seccuess), option(open(2, true), R.id.txt_action_3));
        assertEquals(1, DatabaseUtils.queryNumEntries(SpeakingEnglish.database, "topic", "id = 2 and favourite = 0 and name = 'Introducing yourself'"));

        // Afterwards a row with id 9 must exist and be marked favourite.
        assertEquals(string(R.string.s_save_favourite_success), option(open(9), R.id.txt_action_3));
        assertEquals(1, DatabaseUtils.queryNumEntries(SpeakingEnglish.database, "topic", "id = 9 and favourite = 1"));
    }

    @Test
    public void hideSetsShowToZero() {
        assertEquals(string(R.string.s_message_not_show_anymore), option(open(3), R.id.txt_action_4));
        assertEquals(1, DatabaseUtils.queryNumEntries(SpeakingEnglish.database, "topic", "id = 3 and show = 0"));
    }

    @Test
    public void shareNeedsAStoredUser() {
        NotifiActivity screen = open(2);
        click(screen, R.id.imgOption);
        click(latestDialog(), R.id.txt_action_2);
        assertTrue(latestDialog() instanceof MessageDialog);
        assertEquals(string(R.string.s_message_share_not_login),
                text(latestDialog().getWindow().getDecorView(), R.id.tvContent));

        // Once a user is stored, the same two clicks must reach a ShareDialog instead of the
        // message.
        DatabaseHelper.saveUser(new User("42", "An", "Nguyen", "an@mail.example", "male"));
        click(screen, R.id.imgOption);
        click(latestDialog(), R.id.txt_action_2);
        assertTrue(latestDialog() instanceof ShareDialog);
    }

    @Test
    public void bannerIsHiddenOnceActivated() {
        // The active flag is stored before the screen is built, so the banner is hidden as soon as
        // the screen opens.
        SharePreUtils.setActiveCode(RuntimeEnvironment.getApplication(), true);
        assertEquals(View.GONE, open(2).findViewById(R.id.startAppBanner).getVisibility());
    }
}
