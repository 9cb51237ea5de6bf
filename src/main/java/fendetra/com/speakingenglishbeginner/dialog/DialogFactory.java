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
            Activity activity, String title, String content, String yes, String no, OptionDialog.DialogChooseAction action) {
        OptionDialog realAlertDialog = new OptionDialog(activity, title, content, yes, no, action);
        realAlertDialog.show();
    }

    public static void showInformDialog(Activity activity, String strMess) {
        InformDialog networkErrorDialog = new InformDialog(activity, strMess);
        networkErrorDialog.show();
    }

    /**
     * Uses the context-only constructor. LoadingDialog makes itself non-cancelable, so a back
     * press does not close it: the caller dismisses the returned dialog when its work is done.
     */
    public static LoadingDialog showLoadingDialog(Activity activity) {
        LoadingDialog networkErrorDialog = new LoadingDialog(activity);
        networkErrorDialog.show();
        return networkErrorDialog;
    }

    public static void showShareImageFacebookDialog(
            Context context, Bitmap bitmap, ShareDialogListener dialogListener) {
        ShareDialog shareDateAlertDialog = new ShareDialog(context, bitmap, dialogListener);
        shareDateAlertDialog.show();

    }

    /**
     * Two-button MessageDialog: the listener gets true for yes and false for no.
     */
    public static void showTwoButtonDialog(Activity activity, String title, String message, String yes, String no, DialogListener dialogChoose) {
        MessageDialog networkErrorDialog = new MessageDialog(activity, title, message, yes, no, dialogChoose);
        networkErrorDialog.show();
    }

    /**
     * One-button MessageDialog: the OK button reports true.
     */
    public static void showOneButtonDialog(Activity activity, String title, String message, String ok, DialogListener dialogListener) {
        MessageDialog networkErrorDialog = new MessageDialog(activity, title, message, ok, dialogListener);
        networkErrorDialog.show();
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
