/*
 * Shows a lesson search screen whose toolbar holds a MaterialSearchView and whose list is a
 * TopicRecyclerAdapter. Each change to the query text goes to one shared SearchTextCustom. Its
 * onSearch callback runs LessonSearchTask for a non-empty key and puts the results into the
 * adapter. An empty key puts back the local topics list instead. Tapping a result opens
 * SildingImageActivity with the last key and the tapped position. On API 21 and above, the first
 * toolbar layout opens the search view, so the screen starts ready for typing.
 */
package fendetra.com.speakingenglishbeginner.ui.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import fendetra.com.speakingenglishbeginner.Constant;
import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.asyntask.LessonSearchTask;
import fendetra.com.speakingenglishbeginner.base.BaseActivity;
import fendetra.com.speakingenglishbeginner.base.BaseRecyclerAdapter;
import fendetra.com.speakingenglishbeginner.base.EndlessRecyclerAdapter;
import fendetra.com.speakingenglishbeginner.dialog.DialogFactory;
import fendetra.com.speakingenglishbeginner.model.Topic;
import fendetra.com.speakingenglishbeginner.ui.live_show.SildingImageActivity;
import fendetra.com.speakingenglishbeginner.ui.topic.TopicRecyclerAdapter;
import fendetra.com.speakingenglishbeginner.utils.SearchTextCustom;

public class SearchLessonActivity extends BaseActivity implements EndlessRecyclerAdapter.RequestToLoadMoreListener {

    @BindView(R.id.rcDetail)
    RecyclerView rcDetail;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;

    protected int currentPage;
    private int typeData;
    private boolean isNext = false;
    private int position;
    private TopicRecyclerAdapter recyclerAdapter;
    private SearchTextCustom searchTextCustom;
    /**
     * Holds the last non-empty key passed to onSearch and is forwarded to the detail screen; it
     * stays null until the first search.
     */
    private String keySearch;
    private EndlessRecyclerAdapter endlessRecyclerAdapter;
    /**
     * Starts false, which lets the first toolbar layout open the search view. The layout listener
     * then sets it true, and closing the search view also sets it true, so later layouts do not
     * reopen the search.
     */
    private boolean isFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);

        setSupportActionBar(toolbar);
        // Calls getSupportActionBar only after setSupportActionBar has installed the toolbar, so
        // the bar is set when the title is applied.
        getSupportActionBar().setTitle("Tìm kiếm");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        searchView.setHint("gõ có dấu");

        setupRecycleView();
        event();
    }

    private void executeLessonSearch(String textSearch) {
        // LessonSearchTask reports through this callback with its error flag. On success the whole
        // adapter list is replaced and hearts are hidden, because isFavourite(false) makes every
        // row hide its heart icon.
        new LessonSearchTask(new LessonSearchTask.CallBackTask() {
            @Override
            public void value(ArrayList<Topic> list, boolean error) {
                if (error) {
                    // Skips the dialog when the activity is already finishing, because the dialog
                    // would have no live window to attach to.
                    if (!isFinishing()) {
                        DialogFactory.showInformDialog(SearchLessonActivity.this, getResources().getString(R.string.connection_error));
                    }
                } else {
                    recyclerAdapter.updateList(list);
                    recyclerAdapter.isFavourite(false);
                }
            }
        }).execute(textSearch);
    }

    /**
     * Clearing the query shows this list. Only its empty initializer fills it in this class, so an
     * empty key clears the results.
     */
    private List<Topic> topics = new ArrayList<>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lesson, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Must run after inflating the menu, because the search action item has to exist before
        // the search view can be tied to it.
        searchView.setMenuItem(item);
        return true;
    }

    private void event() {

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view; results come only
                // from text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Creates the SearchTextCustom once, on the first text change, so every later
                // change goes to the same instance.
                if (searchTextCustom == null) {
                    searchTextCustom = new SearchTextCustom() {
                        @Override
                        public void onSearch(String key) {
                            // For example, typing "go" starts a search for "go" and sets keySearch
                            // to "go". Deleting the text then restores topics and leaves keySearch
                            // at "go".
                            if (!key.isEmpty()) {
                                executeLessonSearch(key);
                                keySearch = key;
                            } else {
                                recyclerAdapter.updateList(topics);
                                recyclerAdapter.isFavourite(false);
                            }
                        }
                    };
                }
                searchTextCustom.setSearchKey(newText);

                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                isFlag = false;
            }

            @Override
            public void onSearchViewClosed() {
                isFlag = true;
            }
        });

        // Registers the auto-open listener only on API 21 and above; older devices open the search
        // by tapping the menu item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!isFlag) {
                        searchView.showSearch();
                    }
                    isFlag = true;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.ivBack)
    public void onBack() {
        finish();
    }


    private void setupRecycleView() {
        recyclerAdapter = new TopicRecyclerAdapter(this);
        recyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Topic>() {
            @Override
            public void onItemClick(View view, Topic item, boolean favourite, int position) {
                // Only taps reported with favourite false open the slideshow. The activity sets
                // isFavourite(false) each time it fills the list.
                if (!favourite) {
                    Intent intent = new Intent(SearchLessonActivity.this, SildingImageActivity.class);
                    intent.putExtra(Constant.TOPIC_KEY_SEARCH, keySearch);
                    intent.putExtra(Constant.IS_FAVOURITE, false);
                    intent.putExtra(Constant.TOPIC_POSITION, position);
                    // Starts the slideshow with request code 200, carrying the search key, a
                    // favourite flag of false, and the row position.
                    startActivityForResult(intent, 200);
                }
            }
        });
        rcDetail.setLayoutManager(new LinearLayoutManager(this));
        rcDetail.setAdapter(recyclerAdapter);
    }

    @Override
    public void onLoadMoreRequested() {

    }

}
