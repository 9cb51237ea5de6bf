/*
 * Shows a centered, full-width dialog with a single OK button. Tapping OK reports a rating to
 * DialogListener and then closes the dialog. onCreate sets up the window after binding. Because
 * the dialog is cancelable, back also closes it, and that path reports nothing.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fendetra.com.speakingenglishbeginner.R;

public class RatingDialog extends Dialog {

    @BindView(R.id.tvOK)
    TextView tvOK;

    private String mYes,mNo,mOK,mTitle,mMessage;
    private DialogListener dialogListener;
    private Context context;

    public RatingDialog(Context mContext, DialogListener listener) {
        super(mContext);
        this.context = mContext;
        this.dialogListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must precede setContentView, which Android requires for window
        // features.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);

        ButterKnife.bind(this);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.getAttributes().gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        this.setCancelable(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.tvOK)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOK:
                // The reported rating is always 1, and the listener is called before the window
                // closes.
                dialogListener.onConfirm(1);
                dismiss();
                break;
        }
    }

    public interface DialogListener {
        void onConfirm(int numberRating);
    }

}
