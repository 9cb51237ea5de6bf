/*
 * Checks the main topic list. Before the looper runs it shows three local topics; after the load
 * it has nine, with a service topic first. A tapped row opens the slide viewer on that topic. A
 * drawer category narrows the list and is stored in preferences, and an unreachable service leaves
 * the local topics with an error dialog.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import fendetra.com.speakingenglishbeginner.dialog.InformDialog;
import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.utils.SharePreUtils;

/**
 * The main list: local topics first, then the service's newest ones, a category picked in the
 * drawer.
 */
public class MainListTest extends AppTest {

    @Test
    public void localTopicsThenTheNewestFromTheService() {
        // Built without startMain so the count can be read before the service's answer arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Hello! How are you today? - Xin chào! Hôm nay bạn thế nào?", text(row(list, 0), R.id.title));

        pass(600);
        // After 600 ms of looper time the list holds nine rows, and row 0 is no longer the local
        // topic.
        assertEquals(9, list.getAdapter().getItemCount());
        assertTrue(text(row(list, 0), R.id.title).startsWith("Let's schedule a meeting for tomorrow."));
    }

    @Test
    public void aTopicOfTheNewestListOpensInTheViewer() {
        MainActivity main = startMain();
        // The title is read before the tap so it can be compared with the page the viewer shows.
        String title = text(row((RecyclerView) main.findViewById(R.id.recycler), 3), R.id.title);
        ViewPager viewer = openViewer(main, R.id.recycler, 3);
        pass(10);
        assertEquals(9, viewer.getAdapter().getCount());
        // ViewPager places its pages only after a layout; the child whose left edge equals the
        // scroll offset is the page on screen.
        viewer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        viewer.layout(0, 0, 1080, 1920);
        String shown = null;
        for (int i = 0; i < viewer.getChildCount(); i++) {
            if (viewer.getChildAt(i).getLeft() == viewer.getScrollX()) {
                shown = text(viewer.getChildAt(i), R.id.txt_title);
            }
        }
        assertEquals(title, shown);
    }

    @Test
    public void pickingACategoryListsItsTopics() {
        MainActivity main = startMain();
        RecyclerView drawer = main.findViewById(R.id.rc_drawer);
        assertEquals(4, drawer.getAdapter().getItemCount());

        // Tapping drawer row 2 reloads the list with two topics. The title carries that count, and
        // preferences keep position 2 and type 33.
        row(drawer, 2).performClick();
        pass(600);
        RecyclerView list = main.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Travel (2)", text(main, R.id.txt_title));
        assertEquals(2, SharePreUtils.getPositionItem(main));
        assertEquals(33, SharePreUtils.getTypeName(main));

        ViewPager viewer = openViewer(main, R.id.recycler, 1);
        pass(10);
        assertEquals(2, viewer.getAdapter().getCount());
        // The viewer opens on the tapped position, 1 of the two category topics.
        assertEquals(1, viewer.getCurrentItem());
    }

    @Test
    public void serviceDownGivesTheConnectionError() throws IOException {
        // Called before startMain so the very first requests fail.
        serviceDown();
        MainActivity main = startMain();
        assertTrue(latestDialog() instanceof InformDialog);
        assertEquals(string(R.string.connection_error), text(latestDialog().getWindow().getDecorView(), R.id.fontTextView));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
