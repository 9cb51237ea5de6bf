/*
 * What a screen gives its presenter: a context and a loading indicator.
 */
package fendetra.com.speakingenglishbeginner.base;

import android.content.Context;

public interface BaseView {
    Context getContext();

    void showLoading();

    void hideLoading();
}
