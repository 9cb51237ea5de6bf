/*
 * Loads every saved quote from the local quote table on a background thread, newest id first, and
 * hands the list to a CallBackTask on the UI thread. It reads through the shared
 * SpeakingEnglish.database and ignores the Integer arguments given to execute.
 */
package fendetra.com.speakingenglishbeginner.asyntask;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.model.Quote;

public class QuoteTask extends AsyncTask<Integer, Void, List<Quote>> {
    private CallBackTask mCallBackTask;

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected List<Quote> doInBackground(Integer... integers) {
        List<Quote> quotes = new ArrayList<>();
        Cursor cursor = SpeakingEnglish.database.rawQuery("select * from quote order by id desc", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String text = cursor.getString(cursor.getColumnIndex("text"));
            String author = cursor.getString(cursor.getColumnIndex("author"));
            String date = cursor.getString(cursor.getColumnIndex("date"));
            String time = cursor.getString(cursor.getColumnIndex("time"));
            int favourite = cursor.getInt(cursor.getColumnIndex("favourite"));
            // Any favourite value above zero marks the quote as a favourite, so 1 or 2 gives true
            // and 0 gives false.
            quotes.add(new Quote(id, text, author, date, favourite > 0, time));
        }
        // The cursor is closed only after every row has been read. An empty table simply yields an
        // empty list.
        cursor.close();
        return quotes;
    }

    @Override
    protected void onPostExecute(List<Quote> quotes) {
        super.onPostExecute(quotes);
        mCallBackTask.value(quotes);
    }

    public QuoteTask(CallBackTask callBackTask) {
        mCallBackTask = callBackTask;
    }

    public interface CallBackTask {
        public void value(List<Quote> quotes);
    }

}
