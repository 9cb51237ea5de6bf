/*
 * Shows a full-window, searchable list of authors and hands the chosen one to an
 * AuthorDialogListener. onCreate binds the views and sets up the list with the same author list as
 * both displayed and original data. It then routes every search text change to the adapter's
 * filter. Tapping an author reports it and closes the dialog. Because the dialog is not
 * cancelable, the close button and a selection are the ways shown to dismiss it.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.model.Author;
import fendetra.com.speakingenglishbeginner.utils.SearchTextWatcher;

public class AuthorDialog extends Dialog {
    private Context context;
    private ArrayList<Author> authors;
    @BindView(R.id.tvDescription)
    EditText tvDescription;
    @BindView(R.id.rc_idiom)
    RecyclerView rcAuthor;
    private Bitmap bitmap;
    private AuthorAdapter authorAdapter;
    private AuthorDialogListener dialogListener;

    public AuthorDialog(Context context, AuthorDialogListener dialogListener, ArrayList<Author> authors) {
        super(context);
        this.context = context;
        this.dialogListener = dialogListener;
        this.authors = authors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_author);
        // Binding must come before setupRecycleView and the text watcher, which use rcAuthor and
        // tvDescription.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Keeps the keyboard hidden when the dialog opens, even though a search field is on
        // screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
        setupRecycleView();
        tvDescription.addTextChangedListener(new SearchTextWatcher(){
            @Override
            public void onSearch(String text) {
                authorAdapter.getFilter().filter(text);
            }
        });
    }

    private void setupRecycleView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        rcAuthor.setLayoutManager(layoutManager);
        // The listener is told first and the dialog is dismissed afterwards, so the listener runs
        // while the dialog is still showing.
        authorAdapter = new AuthorAdapter(context, getLayoutInflater(), new AuthorAdapter.Listener() {
            @Override
            public void onItemClick(Author author, int position) {
                dialogListener.onItemClick(author);
                dismiss();
            }
        });
        rcAuthor.setAdapter(authorAdapter);
        rcAuthor.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Both fields point at the same list. Filtering builds new lists, so a search does not
        // change this one.
        authorAdapter.setDataSource(authors);
        authorAdapter.setDataOrigin(authors);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.tvClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                dismiss();
                break;
        }
    }
}
