/*
 * Scrapes a quote from one of two web pages with Jsoup on a background thread and delivers it to a
 * CallBackTask on the UI thread. doInBackground first reads the quote block of the first page. If
 * that fetch fails or the block is missing, it reads the second page and splits off an author
 * written in parentheses. The quote is stamped with Quote.getCurrentDay and getCurrentTime and
 * handed to onPostExecute; if both pages fail, the callback receives null.
 */
package fendetra.com.speakingenglishbeginner.asyntask;

import android.os.AsyncTask;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import fendetra.com.speakingenglishbeginner.model.Quote;

public class GetQuoteFromWebTask extends AsyncTask<Void, Void, Quote> {


    /**
     * Stays null unless one of the two pages yields a quote block.
     */
    Quote mQuote = null;

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Quote doInBackground(Void... voids) {
        try {
            Document doc = Jsoup.connect("http://lichvannien.vietbao.vn/").get();
            Element div = doc.select("div.danh-ngon").first();
            if (div == null) {
                // A page without the quote counts as a failed page, so the second one is tried.
                throw new IOException("no quote on the first page");
            }
            String text = div.text();
            // The first source gives no author, so an empty string is stored.
            mQuote = new Quote(text, "", Quote.getCurrentDay(), Quote.getCurrentTime());
        }catch (IOException ex) {
            ex.printStackTrace();
            // Fall back to a second source
            try {
                Document doc = Jsoup.connect("http://lichvansu.wap.vn/").get();
                if(doc!=null) {
                    // If this block is missing, mQuote stays null and no exception is raised.
                    Element div = doc.select("div.danhngon").first();
                    if(div != null) {
                        String rawText = div.text();
                        String text;
                        String author;
                        // The author follows the quote in parentheses
                        int indexAuthor = rawText.indexOf('(');
                        if(indexAuthor!=-1) {
                            // Example: "Be kind (A)" gives an index of 8, the text "Be kind " with
                            // its trailing space, and the author "(A)" with the parentheses kept.
                            text = rawText.substring(0, indexAuthor);
                            author = rawText.substring(indexAuthor);
                            mQuote = new Quote(text, author, Quote.getCurrentDay(), Quote.getCurrentTime());
                        }else {
                            mQuote = new Quote(rawText, "", Quote.getCurrentDay(), Quote.getCurrentTime());
                        }
                    }
                }
            } catch (IOException ex1) {
                ex1.printStackTrace();
            }
        }
        return mQuote;
    }

    @Override
    protected void onPostExecute(Quote quote) {
        super.onPostExecute(quote);
        // mCallBackTask is set only by the constructor, so the task must be built through it
        // before execute is called.
        mCallBackTask.value(quote);
    }

    private CallBackTask mCallBackTask;

    public GetQuoteFromWebTask(CallBackTask mCallBackTask) {
        this.mCallBackTask = mCallBackTask;
    }

    public interface CallBackTask {
        void value(Quote quote);
    }
}
