/*
 * Reads the saved quotes from the local database and wraps each one as a Topic for display, on a
 * background thread, then hands the list to a CallBackTask on the UI thread. It queries the quote
 * table newest id first through the shared SpeakingEnglish.database and ignores the Integer
 * arguments given to execute.
 */
package fendetra.com.speakingenglishbeginner.asyntask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.random.ResourceItem;

public class TopicTask extends AsyncTask<Integer, Void, ArrayList<Topic>> {
    private CallBackTask mCallBackTask;
    private Context context;

    public interface CallBackTask {
        public void value(ArrayList<Topic> list);
    }

    public TopicTask(Context context, CallBackTask callBackTask) {
        this.mCallBackTask = callBackTask;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Topic> doInBackground(Integer... integers) {
        ArrayList<Topic> topics = new ArrayList<>();
        Cursor cursor = SpeakingEnglish.database.rawQuery("select * from quote order by id desc", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String text = cursor.getString(cursor.getColumnIndex("text"));
            Topic topic = new Topic();
            topic.id = id;
            // Only the id and text are copied. The author, date and favourite columns are not
            // carried into the Topic, and type is left unset.
            topic.content = text;
            // With a null Context, the topics get no drawable or font.
            if (context != null) {
                topic.drawable = ResourceItem.getDrawable();
                topic.font = ResourceItem.getTypeFace(context);
            }
            topics.add(topic);
        }
        cursor.close();
        return topics;
    }

    @Override
    protected void onPostExecute(ArrayList<Topic> topics) {
        super.onPostExecute(topics);
        mCallBackTask.value(topics);
    }

}
