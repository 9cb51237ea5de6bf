/*
 * Callback for MessageDialog buttons, receiving true for yes or OK and false for no.
 */
package fendetra.com.speakingenglishbeginner.dialog;

public interface DialogListener {
    void isActionYes(boolean isYes);
}
