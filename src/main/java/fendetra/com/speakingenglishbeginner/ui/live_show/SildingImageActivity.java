/*
 * Picks one list of topics from the intent extras and pages through it with SwipePageAdapter.
 * Stored quotes, search results, the newest topics and a category's topics come from background
 * tasks whose callbacks call showTopics; favourites and an author's topics are read from the local
 * table at once. showTopics then either reports a connection error or installs the adapter and
 * opens the TOPIC_POSITION page.
 */
package fendetra.com.speakingenglishbeginner.ui.live_show;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.asyntask.LessonSearchTask;
import fendetra.com.speakingenglishbeginner.asyntask.StatusTask;
import fendetra.com.speakingenglishbeginner.asyntask.TopicNewTask;
import fendetra.com.speakingenglishbeginner.asyntask.TopicTask;
import fendetra.com.speakingenglishbeginner.base.BaseActivity;
import fendetra.com.speakingenglishbeginner.dialog.DialogFactory;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.random.ResourceItem;
import fendetra.com.speakingenglishbeginner.ui.SwipePageAdapter;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * Pages through the list the caller showed, from the tapped position: the saved quotes, the
 * results of a search, the favourites, an author's topics, the newest topics or the topics of a
 * category.
 */
public class SildingImageActivity extends BaseActivity {
    /**
     * Gets its adapter only in showTopics, which may run after onCreate returns.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);
        viewPager = findViewById(R.id.view_pager);

        Intent intent = getIntent();
        // IS_FAVOURITE carries one of the TYPE_ constants, not a flag; when it is absent, the
        // category list is used.
        int listKind = intent.getIntExtra(Constant.IS_FAVOURITE, Constant.TYPE_TOPIC);
        // Order matters: the quote flag wins over a search key, and both win over the list kind,
        // so a search intent with IS_FAVOURITE set still searches.
        if (intent.getBooleanExtra(Constant.TOPIC_QUOTE, false)) {
            new TopicTask(this, new TopicTask.CallBackTask() {
                @Override
                public void value(ArrayList<Topic> list) {
                    showTopics(list, false);
                }
            }).execute();
        } else if (intent.hasExtra(Constant.TOPIC_KEY_SEARCH)) {
            new LessonSearchTask(this, new LessonSearchTask.CallBackTask() {
                @Override
                public void value(ArrayList<Topic> list, boolean connectionError) {
                    showTopics(list, connectionError);
                }
            }).execute(intent.getStringExtra(Constant.TOPIC_KEY_SEARCH));
        } else if (listKind == Constant.TYPE_FAVOURITE) {
            showTopics(readTopics("select * from topic where favourite = 1", null), false);
        } else if (listKind == Constant.TYPE_AUTHOR) {
            // The author is the one saved in preferences, and only rows with show = 1 appear.
            showTopics(readTopics("select * from topic where author = ? and show = 1",
                    new String[]{SharePreUtils.getAuthorName(this)}), false);
        } else if (listKind == Constant.TYPE_NEW) {
            new TopicNewTask(this, new TopicNewTask.CallBackTask() {
                @Override
                public void value(ArrayList<Topic> list, boolean connectionError) {
                    showTopics(list, connectionError);
                }
            }).execute("20");
        } else {
            new StatusTask(this, new StatusTask.CallBackTask() {
                @Override
                public void value(ArrayList<Topic> list, boolean connectionError) {
                    showTopics(list, connectionError);
                }
            }).execute(Integer.valueOf(intent.getStringExtra(Constant.TOPIC_ID)));
        }
    }

    private void showTopics(List<Topic> topics, boolean connectionError) {
        // An error shows a dialog and leaves the pager empty. The dialog is skipped when the
        // screen is finishing, as when the user left before the task returned.
        if (connectionError) {
            if (!isFinishing()) {
                DialogFactory.showInformDialog(this, getString(R.string.connection_error));
            }
        } else if (topics != null) {
            viewPager.setAdapter(new SwipePageAdapter(this, topics));
            // Opens the tapped page without animation; the pager clamps a position past the end,
            // e.g. 5 on a 3-topic list opens the last page.
            viewPager.setCurrentItem(getIntent().getIntExtra(Constant.TOPIC_POSITION, 0), false);
        }
    }

    /**
     * The topics of the local table, as the main screen lists them.
     */
    private List<Topic> readTopics(String sql, String[] args) {
        List<Topic> topics = new ArrayList<>();
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // Columns are found by name, so their order in the table does not matter; favourite is
            // true for any value above 0.
            topics.add(new Topic(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("type")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("author")),
                    cursor.getString(cursor.getColumnIndex("content")),
                    cursor.getInt(cursor.getColumnIndex("favourite")) > 0,
                    cursor.getString(cursor.getColumnIndex("image")),
                    ResourceItem.getDrawable(), ResourceItem.getTypeFace(this)));
        }
        cursor.close();
        return topics;
    }
}
