/*
 * Checks the quote of the day. The main screen uses the Quote row for today when one exists.
 * Otherwise it reads the first web page through the proxy, then the second page when the first
 * fails or yields nothing, and saves what it finds; when both fail the quote view shows an error
 * in red. The quotes screen lists saved quotes newest first, copies one with its author and opens
 * them in the slide viewer.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import fendetra.com.speakingenglishbeginner.database.DatabaseHelper;
import fendetra.com.speakingenglishbeginner.model.Quote;
import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.ui.quote.QuoteActivity;
import standin.LessonServiceStandIn;

/**
 * The quote of the day on the main screen, and the screen of the saved quotes.
 */
public class QuoteTest extends AppTest {

    /**
     * Reads the author saved for Quote.getCurrentDay(); the assertion fails when no row for today
     * exists.
     */
    private static String savedAuthorOfToday() {
        Cursor cursor = SpeakingEnglish.database.rawQuery("select author from Quote where date = ?",
                new String[]{Quote.getCurrentDay()});
        assertTrue(cursor.moveToFirst());
        return cursor.getString(0);
    }

    @Test
    public void quoteOfTheDayComesFromTheFirstPageAndIsSaved() {
        MainActivity main = startMain();
        // From the first page the text ends in a closing parenthesis and the saved author is
        // empty, unlike the split the second page gives.
        assertTrue(text(main, R.id.tv_quote).endsWith(")"));
        assertEquals(Quote.getCurrentDay(), text(main, R.id.txtQuoteDate));
        assertEquals("", savedAuthorOfToday());
    }

    @Test
    public void todaysSavedQuoteIsShownWithoutThePages() throws IOException {
        // With the service down, only the saved row can fill the quote.
        serviceDown();
        DatabaseHelper.onSaveQuote("Practice makes perfect.", "Proverb", Quote.getCurrentDay(), "07:00");
        assertEquals("Practice makes perfect.", text(startMain(), R.id.tv_quote));
    }

    @Test
    public void secondPageGivesTheQuoteWhenTheFirstIsDownOrHasNone() throws IOException {
        // With 503 the first page fails; with 200 it answers, but its markup holds no quote it
        // reads. Either way the second page's quote is used.
        secondPageGivesTheQuote(503);
        secondPageGivesTheQuote(200);
    }

    /**
     * Both pages carry only the second page's quote; the first answers with the given status.
     */
    private static void secondPageGivesTheQuote(int firstStatus) throws IOException {
        // Clears Quote so no saved quote for today skips the fetch; the second run also starts
        // without the first run's saved row.
        SpeakingEnglish.database.delete("Quote", null, null);
        HttpServer pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", exchange -> {
            // Both pages arrive through the proxy, so the Host header tells which page is asked
            // for; only the second always answers 200.
            boolean second = exchange.getRequestHeaders().getFirst("Host").startsWith("lichvansu.wap.vn");
            byte[] page = "<div class=\"danhngon\">Practice makes perfect (Proverb)</div>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(second ? 200 : firstStatus, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        pages.start();
        LessonServiceStandIn.useAsProxy(pages.getAddress().getPort());
        try {
            // The second page's "Practice makes perfect (Proverb)" splits into the text with a
            // trailing space and the author in parentheses.
            assertEquals("Practice makes perfect ", text(startMain(), R.id.tv_quote));
            assertEquals("(Proverb)", savedAuthorOfToday());
        } finally {
            // Stopped in finally, with no delay, so a failed assertion does not leave the server
            // running.
            pages.stop(0);
        }
    }

    @Test
    public void bothPagesDownGiveRedText() throws IOException {
        serviceDown();
        TextView quote = startMain().findViewById(R.id.tv_quote);
        assertEquals(string(R.string.str_internet_down_quote), quote.getText().toString());
        // The fallback shows both the error string and the holo red text colour.
        assertEquals(quote.getResources().getColor(android.R.color.holo_red_dark), quote.getCurrentTextColor());
    }

    @Test
    public void quotesScreenListsNewestFirstCopiesAndCloses() throws IOException {
        serviceDown();
        // Two quotes on different days; the one saved second must be listed first.
        DatabaseHelper.onSaveQuote("Old words", "Anna Lee", "01/01/2026", "08:00");
        DatabaseHelper.onSaveQuote("New words", "David Brown", "02/01/2026", "08:00");
        MainActivity main = startMain();
        click(main, R.id.layoutLike);
        QuoteActivity quotes = Robolectric.buildActivity(QuoteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        pass(10);

        RecyclerView list = quotes.findViewById(R.id.rcDetail);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New words", text(row(list, 0), R.id.txt_quote));
        row(list, 0).findViewById(R.id.img_copy).performClick();
        // Copy joins the quote and its author with " - ".
        assertEquals("New words - David Brown", quotes.getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());

        ViewPager viewer = openViewer(quotes, R.id.rcDetail, 1);
        pass(10);
        // The viewer opens on row 1 of the two quotes.
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());

        click(quotes, R.id.layout_close);
        // The close layout finishes the screen.
        assertTrue(quotes.isFinishing());
    }
}
