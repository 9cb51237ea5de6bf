/*
 * Reads and writes the Quote, User and Favourite tables through SpeakingEnglish.database. The
 * static user field caches the first User row: getUser fills it once, and clearUser empties both
 * the table and the cache. saveUser and getUserFromLocal leave the cache untouched. Favourites are
 * rows keyed by a post id string, added, tested and removed one at a time.
 */
package fendetra.com.speakingenglishbeginner.database;

import android.content.ContentValues;
import android.database.Cursor;

import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.model.Quote;
import fendetra.com.speakingenglishbeginner.model.User;

public class DatabaseHelper {
    /**
     * Set by getUser when it finds a row and reset only by clearUser. A null value means the row
     * has not been loaded yet or there is no row.
     */
    public static User user;

    /**
     * Inserts unconditionally, so repeated calls with the same date produce several rows.
     */
    public static void onSaveQuote(String text, String author, String dated, String time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("text", text);
        contentValues.put("author",author);
        contentValues.put("date", dated);
        contentValues.put("time", time);
        SpeakingEnglish.database.insert("Quote", null, contentValues);
    }

    /**
     * Adds the quote only when no row already has the same date, so this path keeps at most one
     * quote per date.
     */
    public static void onSaveQuote(Quote quote) {
        String sql = "select * from Quote where date = ?";
        Cursor cursor = SpeakingEnglish.database.rawQuery( sql , new String[]{String.valueOf(quote.date)});
        if (cursor.getCount() == 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("text", quote.text);
            contentValues.put("author",quote.author);
            contentValues.put("date",quote.date);
            contentValues.put("time",quote.time);
            SpeakingEnglish.database.insert("Quote", null, contentValues);
        }
        cursor.close();
    }

    /**
     * Once a user is cached, later calls skip the database, so a row saved afterwards with
     * saveUser is not seen until clearUser resets the cache. When the table is empty, it returns
     * null and the next call queries again.
     */
    public static User getUser() {
        if (user == null) {
            Cursor cursor  = SpeakingEnglish.database.rawQuery("select * from User",null);
            if (cursor.moveToFirst()){
                String id = cursor.getString(cursor.getColumnIndex("id"));
                // The key "frist_name" must match the one saveUser writes.
                String first_name = cursor.getString(cursor.getColumnIndex("frist_name"));
                String last_name = cursor.getString(cursor.getColumnIndex("last_name"));
                String email = cursor.getString(cursor.getColumnIndex("email"));
                String gender = cursor.getString(cursor.getColumnIndex("gender"));
                user = new User(id,first_name,last_name,email,gender);
            }
            cursor.close();
        }
        return user;
    }

    /**
     * Always queries and returns the first row, or null, without reading or filling the cache.
     */
    public static User getUserFromLocal() {
        User user = null;
        Cursor cursor  = SpeakingEnglish.database.rawQuery("select * from user",null);

        if (cursor.moveToNext()){
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String first_name = cursor.getString(cursor.getColumnIndex("frist_name"));
            String last_name = cursor.getString(cursor.getColumnIndex("last_name"));
            String email = cursor.getString(cursor.getColumnIndex("email"));
            String gender = cursor.getString(cursor.getColumnIndex("gender"));
            user = new User(id,first_name,last_name,email,gender);
        }
        cursor.close();
        return user;
    }

    public static void saveUser(User user) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", user.id);
        contentValues.put("frist_name", user.first_name);
        contentValues.put("last_name", user.last_name);
        contentValues.put("email", user.email);
        contentValues.put("gender", user.gender);
        SpeakingEnglish.database.insert("User", null, contentValues);
    }

    public static void clearUser() {
        SpeakingEnglish.database.delete("User", null, null);
        user = null;
    }

    public static long saveFavourite(String idPost) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id_post" , idPost);
        return SpeakingEnglish.database.insert("Favourite", null, contentValues);
    }

    /**
     * Returns true as soon as one matching row exists, closing the cursor before it returns.
     */
    public static boolean isFavourite(String idPost) {
        String sql = "select * from Favourite where id_post = ?";
        Cursor cursor = SpeakingEnglish.database.rawQuery(sql, new String[]{String.valueOf(idPost)});
        while (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Returns the number of rows removed, which is 0 when the post was not a favourite.
     */
    public static int deleteFavourite(String idPost) {
        return SpeakingEnglish.database.delete("Favourite"," id_post = ? ", new String[]{idPost});
    }
}
