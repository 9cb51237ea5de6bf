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
        // The view is read once, before the query. If it is already detached the query still runs,
        // but the list is thrown away.
        View view = view();
        ArrayList<Catelog> arrayList = new ArrayList<>();
        // Inner join of topic.type to catelog.id with one row per type. Categories that have no
        // topics do not appear. The aliases type, name, position and count must match the
        // getColumnIndex names below.
        String rawQuery = "select a.[type] , b.[name], b.[position], count(a.type) as count from topic a, catelog b where a.[type] = b.[id]\n" +
                "group by type";
        Cursor tempObject = SpeakingEnglish.database.rawQuery(rawQuery, null);
        while (tempObject.moveToNext()) {
            // getColumnIndex returns -1 for a name that is not in the result, and reading index -1
            // fails.
            int id_catlog = tempObject.getInt(tempObject.getColumnIndex("type"));
            String name_catelog = tempObject.getString(tempObject.getColumnIndex("name"));
            int count_topic = tempObject.getInt(tempObject.getColumnIndex("count"));
            int position = tempObject.getInt(tempObject.getColumnIndex("position"));
            arrayList.add(new Catelog(id_catlog, name_catelog, count_topic, position));
        }
        tempObject.close();
        if (view != null) {
            view.onShowData(arrayList);
        }
    }

    /**
     * Unlike onGetCatelog, this returns the list instead of passing it to the view. The name and
     * image columns must exist in author.
     */
    public ArrayList<Author> onGetAuthor() {
        ArrayList<Author> arrayList = new ArrayList<>();
        String query = "select *  from author";
        Cursor tempObject = SpeakingEnglish.database.rawQuery(query, null);

        while (tempObject.moveToNext()) {
            String name = tempObject.getString(tempObject.getColumnIndex("name"));
            String imgLink = tempObject.getString(tempObject.getColumnIndex("image"));
            arrayList.add(new Author(name, imgLink));
        }
        tempObject.close();
        return arrayList;

    }


    public interface View extends BaseView {
        void onShowData(ArrayList<Catelog> catelogs);

        void onShowAuthor(ArrayList<Author> authors);

    }
}
