/*
 * Drives the lesson search screen under Robolectric through the AppTest helpers. openSearch builds
 * the activity and asserts that its search box is visible. type writes a query into the box's
 * EditText and then calls pass(1000), so results are read only after that wait. The tests check
 * three cases: one match that opens a one-page viewer and clears on an empty query, an empty list
 * with no dialog for an unmatched word, and the connection error dialog after serviceDown().
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import fendetra.com.speakingenglishbeginner.dialog.InformDialog;
import fendetra.com.speakingenglishbeginner.ui.search.SearchLessonActivity;

/**
 * Search: the service is asked a second after typing stops; a result opens in the viewer.
 */
public class SearchTest extends AppTest {

    private static SearchLessonActivity openSearch() {
        SearchLessonActivity search = Robolectric.buildActivity(SearchLessonActivity.class).setup().get();
        pass(10);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_view).getVisibility());
        return search;
    }

    private static void type(SearchLessonActivity search, String text) {
        ViewGroup searchView = search.findViewById(R.id.search_view);
        // The text box is a direct child of the search view, next to its cancel button, so the
        // loop finds it by type. setText then fires the view's text watcher, which reports the
        // query.
        for (int i = 0; i < searchView.getChildCount(); i++) {
            if (searchView.getChildAt(i) instanceof EditText) {
                ((EditText) searchView.getChildAt(i)).setText(text);
            }
        }
        pass(1000);
    }

    @Test
    public void typingSearchesTheServiceAndAResultOpensInTheViewer() {
        SearchLessonActivity search = openSearch();
        // Upper-case "TRAIN" still finds the row whose title begins with the lower-case word
        // train.
        type(search, "TRAIN");
        RecyclerView results = search.findViewById(R.id.rcDetail);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(text(row(results, 0), R.id.title).startsWith("Which platform does the train leave from?"));

        ViewPager viewer = openViewer(search, R.id.rcDetail, 0);
        pass(10);
        assertEquals(1, viewer.getAdapter().getCount());

        type(search, "");
        assertEquals(0, results.getAdapter().getItemCount());

        click(search, R.id.ivBack);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aWordNoTopicHoldsGivesAnEmptyListAndNoDialog() {
        SearchLessonActivity search = openSearch();
        type(search, "zzqx");
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rcDetail)).getAdapter().getItemCount());
        assertNull(latestDialog());
    }

    @Test
    public void serviceDownGivesTheConnectionError() throws IOException {
        serviceDown();
        type(openSearch(), "train");
        assertTrue(latestDialog() instanceof InformDialog);
        assertEquals(string(R.string.connection_error), text(latestDialog().getWindow().getDecorView(), R.id.fontTextView));
    }
}
