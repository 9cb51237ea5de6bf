/*
 * TextWatcher base that ignores the before and during callbacks and passes the whole current text,
 * not just the change, to onSearch after every edit.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the text to onSearch after each change.
 */
public abstract class SearchTextWatcher implements TextWatcher {

    public abstract void onSearch(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onSearch(s.toString());
    }
}
