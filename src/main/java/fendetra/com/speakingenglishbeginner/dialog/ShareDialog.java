/*
 * Shows a bitmap with an editable description and reports the user's answer to
 * ShareDialogListener. onCreate binds the views, sizes the window full width and centered, and
 * shows the bitmap passed to the constructor. Yes passes the description text and No passes null,
 * and either one then closes the dialog. The dialog is not cancelable, so these two buttons are
 * the way out.
 */
package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fendetra.com.speakingenglishbeginner.R;

public class ShareDialog extends Dialog {

    @BindView(R.id.image_share)
    ImageView imgShare;
    @BindView(R.id.tvDescription)
    EditText tvDescription;
    private Context context;
    private ShareDialogListener dialogListener;
    private Bitmap bitmap;

    public ShareDialog(Context mContext, Bitmap bitmap, ShareDialogListener listener) {
        super(mContext);
        this.context = mContext;
        this.dialogListener = listener;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_image_facebook);

        ButterKnife.bind(this);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.getAttributes().gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // With back-button cancel off, closing goes through onClick, and the listener hears one of
        // the two answers.
        this.setCancelable(false);
        imgShare.setImageBitmap(bitmap);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.tvYes, R.id.tvNO})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNO:
                // null marks a refusal, which is distinct from Yes with an empty description.
                dialogListener.isActionYes(null);
                dismiss();
                break;
            case R.id.tvYes:
                // The listener is called before dismiss, while the text field still holds the
                // user's entry.
                dialogListener.isActionYes(tvDescription.getText().toString());
                dismiss();
                break;
        }
    }


}
