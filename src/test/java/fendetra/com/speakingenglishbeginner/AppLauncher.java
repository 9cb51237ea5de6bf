/*
 * Opens the splash screen and follows the intent it starts into the main screen. It then lets the
 * main looper run so the service's data arrives, and prints the title, the quote with its date,
 * each topic title and each drawer category. It asserts nothing; the printed screen is for
 * reading.
 */
package fendetra.com.speakingenglishbeginner;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.ui.plash.PlashActivity;

/**
 * Starts the app as its host does, with the lesson service stand-in running, and prints what the
 * main screen then shows. Run with {@code mvn -q test -Dtest=AppLauncher}.
 */
public class AppLauncher extends AppTest {

    @Test
    public void launch() {
        PlashActivity splash = Robolectric.buildActivity(PlashActivity.class).setup().get();
        // Looper time runs first so the splash has started its next activity before that intent is
        // read; otherwise getNextStartedActivity would have nothing to give.
        pass(500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        pass(600);

        StringBuilder screen = new StringBuilder("\n== ").append(text(main, R.id.txt_title)).append(" ==\n")
                .append("Quote of the day: ").append(text(main, R.id.tv_quote)).append("  ")
                .append(text(main, R.id.txtQuoteDate)).append("\nTopics:\n");
        // Topic rows hold their title in a child view, so it is found by id.
        RecyclerView topics = main.findViewById(R.id.recycler);
        for (int i = 0; i < topics.getAdapter().getItemCount(); i++) {
            screen.append("  - ").append(text(row(topics, i), R.id.title)).append('\n');
        }
        screen.append("Categories in the drawer:\n");
        RecyclerView categories = main.findViewById(R.id.rc_drawer);
        // Drawer rows are TextViews themselves, so each row is cast rather than searched.
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            screen.append("  - ").append(((TextView) row(categories, i)).getText()).append('\n');
        }
        System.out.println(screen);
    }
}
