/*
 * Shows a title and message with either a yes/no pair or a single OK button, and reports the tap
 * to a DialogListener as a boolean. The five-argument constructor selects the one-button mode and
 * the six-argument one selects the two-button mode, through isOneButton. initData then reads that
 * flag and the stored strings after the views are bound in onCreate. Every button reports and then
 * dismisses, and back press and outside touch are disabled, so a button is the only way the
 * listener is told.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fendetra.com.speakingenglishbeginner.R;

public class MessageDialog extends Dialog {

    private Context context;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNO)
    TextView tvNo;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.layoutTwoButton)
    LinearLayout layoutTwoButton;
    @BindView(R.id.tvOK)
    TextView tvOK;

    private String mTitle;
    private String mMessage;
    private String mYes;
    private String mNo;
    private String mOK;
    /**
     * Only the two text constructors set this: false with yes/no labels and true with an OK label.
     * The other constructors leave it false.
     */
    private boolean isOneButton;
    private DialogListener dialogListener;

    public MessageDialog(Context context, String mTitle, String mMessage, String mYes, String mNo, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.mTitle = mTitle;
        this.mMessage = mMessage;
        this.mYes = mYes;
        this.mNo = mNo;
        this.isOneButton = false;
        this.dialogListener = dialogListener;
    }

    public MessageDialog(Context context, String mTitle, String mMessage, String mOK, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.mTitle = mTitle;
        this.mMessage = mMessage;
        this.mOK = mOK;
        this.isOneButton = true;
        this.dialogListener = dialogListener;
    }


    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected MessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button_message);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getAttributes().gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);

        initData();
    }

    /**
     * For example, MessageDialog(ctx, "Exit", "Quit now?", "Yes", "No", l) leaves isOneButton
     * false, so layoutTwoButton shows with labels "No" and "Yes" and tvOK is gone. In one-button
     * mode the pair is hidden and tvOK shows mOK.
     */
    private void initData() {
        tvTitle.setText(mTitle);
        tvContent.setText(mMessage);
        if (!isOneButton) {
            layoutTwoButton.setVisibility(View.VISIBLE);
            tvOK.setVisibility(View.GONE);
            tvNo.setText(mNo);
            tvYes.setText(mYes);
        } else {
            layoutTwoButton.setVisibility(View.GONE);
            tvOK.setVisibility(View.VISIBLE);
            tvOK.setText(mOK);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.tvYes, R.id.tvNO,R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvYes: {
                // The listener runs before dismiss, so it sees the dialog still showing.
                dialogListener.isActionYes(true);
                dismiss();
                break;
            }
            case R.id.tvNO: {
                dialogListener.isActionYes(false);
                dismiss();
                break;
            }
            case R.id.tvOK: {
                // OK reports true, the same value as yes, so a listener cannot tell the two apart.
                dialogListener.isActionYes(true);
                dismiss();
                break;
            }
        }
    }
}
