package fendetra.com.speakingenglishbeginner.base;

/**
 * A list that asks for its next page when the user reaches its end.
 */
public class EndlessRecyclerAdapter {

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }
}
