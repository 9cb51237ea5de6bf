/*
 * A quote with its author and the day and time it was stored, both kept as text; the static
 * helpers produce both texts for the current moment.
 */
package fendetra.com.speakingenglishbeginner.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Quote {
    public int id;
    public String text;
    public String author;
    public String date;
    public boolean favourite;
    public String time;

    /**
     * Leaves id at 0 and favourite at false.
     */
    public Quote(String text, String author, String date, String time) {
        this.text = text;
        this.author = author;
        this.date = date;
        this.time = time;
    }

    public Quote(int id, String text, String author, String date, boolean favourite, String time) {
        this(text, author, date, time);
        this.id = id;
        this.favourite = favourite;
    }

    /**
     * Today as the Quote table stores it, e.g. "17/12/2026".
     */
    public static String getCurrentDay() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        // Uses the 24-hour clock with ASCII digits from Locale.US, e.g. 9:05 pm gives "21:05".
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }
}
