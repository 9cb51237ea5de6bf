/*
 * Receives the author picked in AuthorDialog before it closes.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import fendetra.com.speakingenglishbeginner.model.Author;

public interface AuthorDialogListener {
    public void onItemClick(Author author);
}
