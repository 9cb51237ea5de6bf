/*
 * Shows the activity_plash layout, waits 500 ms, then opens MainActivity and finishes itself.
 * Because it finishes right after starting MainActivity, it drops out of the back stack and Back
 * from MainActivity does not return to it.
 */
package fendetra.com.speakingenglishbeginner.ui.plash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import fendetra.com.speakingenglishbeginner.R;
import fendetra.com.speakingenglishbeginner.base.BaseActivity;
import fendetra.com.speakingenglishbeginner.ui.MainActivity;

public class PlashActivity extends BaseActivity {
    @BindView(R.id.imgLife)
    ImageView imgLife;
    @BindView(R.id.imgQuotes)
    ImageView imgQuotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plash);

        // A Handler built with no arguments uses the calling thread's Looper, here the main
        // thread, so the Runnable runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(PlashActivity.this, MainActivity.class));
                finish();
            }
        }, 500);
    }
}
