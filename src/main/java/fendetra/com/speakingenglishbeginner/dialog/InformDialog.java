package fendetra.com.speakingenglishbeginner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import fendetra.com.speakingenglishbeginner.R;

/**
 * Top-anchored banner that closes itself after TIME_SHOW_DIALOG milliseconds (3000, i.e. 3
 * seconds) or when the close image is tapped.
 */
public class InformDialog extends Dialog {
    private TextView fontTextView;
    private String strMess;
    private static int TIME_SHOW_DIALOG = 3000;
    private Timer timer;

    public InformDialog(Context context, String strMess) {
        super(context);
        this.strMess = strMess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView; calling it after content is added
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inform);
        ButterKnife.bind(this);
        Window window = getWindow();
        // These attributes are changed in place on the window's layout params.
        window.getAttributes().windowAnimations = R.style.DialogAnimationNetworkError;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getAttributes().gravity = Gravity.TOP;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        fontTextView = findViewById(R.id.fontTextView);
        fontTextView.setText(strMess);
        // Not cancelable, so a back press does not close it; only the close image or the timer
        // does.
        setCancelable(false);
        autoCloseDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Called when the dialog closes, and when its window goes with a finished activity: a late
     * dismiss from the timer would then act on a window that is no longer there.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    @OnClick(R.id.image_close)
    public void onClick() {
        dismiss();
    }

    /**
     * The timer is cancelled after its single run, or when the window goes first, so its thread
     * ends.
     */
    private void autoCloseDialog() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InformDialog.this.dismiss();
                timer.cancel();
            }
        }, TIME_SHOW_DIALOG);
    }
}
