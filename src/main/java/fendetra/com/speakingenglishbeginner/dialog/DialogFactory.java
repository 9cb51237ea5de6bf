package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import fendetra.com.speakingenglishbeginner.model.Author;

/**
 * Static helpers that each build one dialog and show it immediately. Only the loading dialog is
 * returned, as the caller has to dismiss it.
 */
public class DialogFactory {
    public static void showOptionDialog(
            Activity activity, String title1, String title2, String title3, String title4, OptionDialog.DialogChooseAction action) {
        OptionDialog optionDialog = new OptionDialog(activity, title1, title2, title3, title4, action);
        optionDialog.show();
    }

    public static void showInformDialog(Activity activity, String strMess) {
        InformDialog informDialog = new InformDialog(activity, strMess);
        informDialog.show();
    }

    /**
     * Uses the context-only constructor. LoadingDialog makes itself non-cancelable, so a back
     * press does not close it: the caller dismisses the returned dialog when its work is done.
     */
    public static LoadingDialog showLoadingDialog(Activity activity) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        return loadingDialog;
    }

    public static void showShareImageFacebookDialog(
            Context context, Bitmap bitmap, ShareDialogListener dialogListener) {
        ShareDialog shareDialog = new ShareDialog(context, bitmap, dialogListener);
        shareDialog.show();

    }

    /**
     * Two-button MessageDialog: the listener gets true for yes and false for no.
     */
    public static void showTwoButtonDialog(Activity activity, String title, String message, String yes, String no, DialogListener dialogChoose) {
        MessageDialog messageDialog = new MessageDialog(activity, title, message, yes, no, dialogChoose);
        messageDialog.show();
    }

    /**
     * One-button MessageDialog: the OK button reports true.
     */
    public static void showOneButtonDialog(Activity activity, String title, String message, String ok, DialogListener dialogListener) {
        MessageDialog messageDialog = new MessageDialog(activity, title, message, ok, dialogListener);
        messageDialog.show();
    }

    public static void showAuthorDialog(Context context, ArrayList<Author> authorArrayList, AuthorDialogListener dialogListener) {
        AuthorDialog authorDialog = new AuthorDialog(context, dialogListener, authorArrayList);
        authorDialog.show();
    }

    public static void showSettingDialog(Context context, SettingDialog.SettingDialogListener dialogListener) {
        SettingDialog settingDialog = new SettingDialog(context, dialogListener);
        settingDialog.show();
    }
}
