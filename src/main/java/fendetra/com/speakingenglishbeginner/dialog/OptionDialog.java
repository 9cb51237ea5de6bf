/*
 * Shows a bottom sheet of up to four action rows plus a cancel row, and reports the user's choice
 * through DialogChooseAction as one of the int codes below. onCreate inflates the layout, binds
 * the rows, sizes the window to full width along the bottom edge, and then fills the rows from the
 * titles given to the constructor. A click reports the chosen code and then closes through
 * dismiss, which sends CANCEL once afterwards. A listener should therefore expect an action code
 * followed by CANCEL, or CANCEL alone.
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

public class OptionDialog extends Dialog {

    /**
     * CANCEL is kept apart from the action codes 1 to 4 so a listener can tell a plain close from
     * a choice.
     */
    public static final int CANCEL = 100;
    public static final int ACTION_1 = 1;
    public static final int ACTION_2 = 2;
    public static final int ACTION_3 = 3;
    public static final int ACTION_4 = 4;
    @BindView(R.id.txt_cancel)
    TextView tv_cancel;
    @BindView(R.id.txt_action_1)
    TextView txtTitle1;
    @BindView(R.id.txt_action_2)
    TextView txtTitle2;
    @BindView(R.id.txt_action_3)
    TextView txtTitle3;
    @BindView(R.id.txt_action_4)
    TextView txtTitle4;
    private DialogChooseAction dialogChooseAction;
    /**
     * A null title hides its row; any other value, including an empty string, shows it.
     */
    private String actionTitle1,actionTitle2,actionTitle3,actionTitle4;

    public OptionDialog(Context context, String title1, String title2,String title3,String title4,
                       DialogChooseAction dialogChooseAction) {
        super(context);
        this.actionTitle1 = title1;
        this.actionTitle2 = title2;
        this.actionTitle3 = title3;
        this.actionTitle4 = title4;
        this.dialogChooseAction = dialogChooseAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title must come before setContentView, since Android rejects window
        // features requested after content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_option);
        // Binding needs the inflated layout, so it follows setContentView; initTitle then reads
        // the bound rows.
        ButterKnife.bind(this);
        Window window = getWindow();

        window.getAttributes().windowAnimations = R.style.DialogAnimationUpDown;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.setCancelable(true);

        initTitle();
    }

    /**
     * Example: titles ("Copy", "Delete", null, null) show two rows and hide rows three and four,
     * so the listener can only receive ACTION_1, ACTION_2 or CANCEL.
     */
    private void initTitle() {
        txtTitle1.setText(actionTitle1 == null ? "" : actionTitle1);
        txtTitle2.setText(actionTitle2 == null ? "" : actionTitle2);
        txtTitle3.setText(actionTitle3 == null ? "" : actionTitle3);
        txtTitle4.setText(actionTitle4 == null ? "" : actionTitle4);
        txtTitle1.setVisibility(actionTitle1 == null ? View.GONE : View.VISIBLE);
        txtTitle2.setVisibility(actionTitle2 == null ? View.GONE : View.VISIBLE);
        txtTitle3.setVisibility(actionTitle3 == null ? View.GONE : View.VISIBLE);
        txtTitle4.setVisibility(actionTitle4 == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // The listener gets CANCEL on the first close, including a close that follows a chosen
        // action. A later dismiss finds no listener and only closes.
        if (dialogChooseAction != null) {
            dialogChooseAction.onAction(CANCEL);
        }
        dialogChooseAction = null;

        super.dismiss();
    }

    @OnClick({R.id.txt_action_1, R.id.txt_action_2,R.id.txt_action_3, R.id.txt_action_4, R.id.txt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_action_1:
                // Row one closes the window before calling the listener, while rows two to four
                // call it first; in each case the dismiss below still delivers CANCEL afterwards.
                super.dismiss();
                dialogChooseAction.onAction(ACTION_1);
                break;
            case R.id.txt_action_2:
                dialogChooseAction.onAction(ACTION_2);
                break;
            case R.id.txt_action_3:
                dialogChooseAction.onAction(ACTION_3);
                break;
            case R.id.txt_action_4:
                dialogChooseAction.onAction(ACTION_4);
                break;
            // Cancel reports nothing itself; the dismiss below sends CANCEL.
            case R.id.txt_cancel:
                break;
        }

        dismiss();
    }

    /**
     * Codes passed to onAction are ACTION_1 to ACTION_4 or CANCEL.
     */
    public interface DialogChooseAction {
        void onAction(int namedAction);
    }
}
