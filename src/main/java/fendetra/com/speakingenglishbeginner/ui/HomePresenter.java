/*
 * Reads the home screen lists from the shared SQLite database held in SpeakingEnglish.database.
 * onGetCatelog builds one Catelog per category with its topic count and pushes the list to the
 * attached View. onGetAuthor returns the author rows straight to its caller. Both run their query
 * synchronously on the calling thread and close their cursors when done.
 */
package fendetra.com.speakingenglishbeginner.ui;

import android.database.Cursor;

import java.util.ArrayList;

import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.base.BaseView;
import fendetra.com.speakingenglishbeginner.base.Presenter;
import fendetra.com.speakingenglishbeginner.model.Author;
import fendetra.com.speakingenglishbeginner.model.Catelog;

public class HomePresenter extends Presenter<HomePresenter.View> {

    //get data from database with raw query
    public void onGetCatelog() {
        // The view is read before querying; if none is attached, the rows are still read but the
        // list is dropped.
        View view = view();
        ArrayList<Catelog> arrayList = new ArrayList<>();
        // Joins each topic to its category where topic.type equals catelog.id and groups by type,
        // so count is the number of topics per category; for example, three topics of type 2 give
        // one row with count 3, and categories without topics produce no row.
        String rawQuery = "select a.[type] , b.[name], b.[position], count(a.type) as count from topic a, catelog b where a.[type] = b.[id]\n" +
                "group by type";
        Cursor cursor = SpeakingEnglish.database.rawQuery(rawQuery, null);
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for an unknown name, so these names must match the query's
            // columns, including the count alias.
            int id_catlog = cursor.getInt(cursor.getColumnIndex("type"));
            String name_catelog = cursor.getString(cursor.getColumnIndex("name"));
            int count_topic = cursor.getInt(cursor.getColumnIndex("count"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            arrayList.add(new Catelog(id_catlog, name_catelog, count_topic, position));
        }
        cursor.close();
        if (view != null) {
            view.onShowData(arrayList);
        }
    }

    /**
     * Returns the list instead of calling onShowAuthor, so the caller decides what to show.
     */
    public ArrayList<Author> onGetAuthor() {
        ArrayList<Author> arrayList = new ArrayList<>();
        String query = "select *  from author";
        Cursor cursor = SpeakingEnglish.database.rawQuery(query, null);

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String imgLink = cursor.getString(cursor.getColumnIndex("image"));
            arrayList.add(new Author(name, imgLink));
        }
        cursor.close();
        return arrayList;

    }


    public interface View extends BaseView {
        void onShowData(ArrayList<Catelog> catelogs);

        void onShowAuthor(ArrayList<Author> authors);

    }
}
