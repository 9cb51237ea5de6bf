/*
 * Callback for ShareDialog: des is the description text on Yes, possibly empty, or null on No.
 */
package fendetra.com.speakingenglishbeginner.dialog;

public interface ShareDialogListener {
    void isActionYes(String des);
}
