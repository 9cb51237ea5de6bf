/*
 * Stand-in for the MaterialSearchView library (not served by a registry): a search box laid over
 * the toolbar, shown by showSearch() or its menu item and closed by its cancel button. It reports
 * each change of its text and the submit of the keyboard.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialSearchView extends LinearLayout {
    private final EditText searchText;
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The library's close empties the text box before hiding the search; this cancel
                // only hides the view and keeps the text.
                setVisibility(GONE);
                if (searchViewListener != null) {
                    searchViewListener.onSearchViewClosed();
                }
            }
        });
        addView(cancel);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                return onQueryTextListener != null
                        && onQueryTextListener.onQueryTextSubmit(view.getText().toString());
            }
        });
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    /**
     * The library's showSearch returns at once when the search is already open, and otherwise
     * empties the text box first. Here every call keeps the old text and calls onSearchViewShown
     * again.
     */
    public void showSearch() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
