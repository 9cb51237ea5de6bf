/*
 * Shows the dialog_loading layout centred, at full width and content height, on a transparent
 * window, and stops a back press or outside touch from closing it. Callers keep the instance and
 * call dismiss when their work finishes.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import fendetra.com.speakingenglishbeginner.R;

public class LoadingDialog extends Dialog {

    private Context context;


    private String mTitle;
    private String mMessage;
    private String mYes;
    private String mNo;
    private String mOK;
    private boolean isOneButton;
    private DialogListener dialogListener;

    public LoadingDialog(Context context, String mTitle, String mMessage, String mYes, String mNo, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.mTitle = mTitle;
        this.mMessage = mMessage;
        this.mYes = mYes;
        this.mNo = mNo;
        this.isOneButton = false;
        this.dialogListener = dialogListener;
    }

    public LoadingDialog(Context context, String mTitle, String mMessage, String mOK, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.mTitle = mTitle;
        this.mMessage = mMessage;
        this.mOK = mOK;
        this.isOneButton = true;
        this.dialogListener = dialogListener;
    }


    /**
     * The theme id goes to Dialog and styles the window, but onCreate still applies the layout,
     * size and gravity below.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Whatever cancelable is passed here, onCreate later calls setCancelable(false), so a back
     * press does not cancel the dialog once it is shown.
     */
    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a feature after content is
        // added throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getAttributes().gravity = Gravity.CENTER;
        // With a transparent window background, only what the layout itself draws is visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
